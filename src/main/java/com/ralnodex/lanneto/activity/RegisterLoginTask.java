/*
 * Logs in with the phone and password entered during registration and, on success, saves the
 * session and closes the screen. doRegisterLogin keeps the response in activity.loginResponse, and
 * handleLoginResult reads that field. A non-empty errMsg is shown as a toast. Otherwise it records
 * a register event, starts PushTagsTask, stores the session data in preferences, returns nick and
 * face with result code 99, and finishes.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.LoginResult;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;

class RegisterLoginTask extends AsyncTask<Void, Void, LoginResponse> {

	final RegisterActivity activity;

	RegisterLoginTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected LoginResponse doInBackground(Void... params) {
		return doRegisterLogin(params);
	}

	@Override
	protected void onPostExecute(LoginResponse result) {
		handleLoginResult(result);
		super.onPreExecute();
	}

	protected LoginResponse doRegisterLogin(Void... args) {
		ApiService service = new ApiService();
		// The saved id preference is sent as the third argument of the login call.
		String str = AppPreferences.getString(activity, "id");
		// 登录
		activity.loginResponse = service.login(activity, activity.phoneEdit
				.getText().toString().trim(), activity.passwordEdit.getText()
				.toString().trim(), str);
		if (activity.loginResponse == null) {
			return null;
		} else {
			return null;
		}

	}

	protected void handleLoginResult(LoginResponse returns) {
		// A null response means the request failed; no toast is shown and the screen stays open.
		if (activity.loginResponse == null) {
			return;
		}
		String errMsg = activity.loginResponse.getErrMsg();
		LoginResult loginResult = activity.loginResponse.getLoginResult();
		String sessionKey = loginResult.getSessionKey();
		int ID = loginResult.getID();
		String nick = loginResult.getNick();
		String userFace = loginResult.getFace();
		String expireTime = loginResult.getExpireTime();
		// 接收返回值
		if (errMsg != null && !errMsg.equals("")) {
			ToastUtil.show(activity, activity.loginResponse.getErrMsg());
		} else {
			// The event value is the user id as text, e.g. 42 becomes "42".
			StatisticsRecorder.recordEvent(activity, "USER_REGISTER_EVENT", ID+"");
			ToastUtil.show(activity, "登录成功");
			activity.loginTask = new PushTagsTask(activity);
			activity.loginTask.execute();
			// The session key, nick, user id, face URL and expiry time go into preferences under
			// these keys, and login_is_stats is then set to true.
			AppPreferences.putString(activity, "mSessionKey", sessionKey);
			AppPreferences.putString(activity, "value", nick);
			AppPreferences.putInt(activity, "userId", ID);
			AppPreferences.putString(activity, "Icom", userFace);
			AppPreferences.putString(activity, "login_expiretime", expireTime);
			AppPreferences.putBoolean(activity, "login_is_stats", true);

			Intent intent = new Intent();
			intent.putExtra("value", nick);
			intent.putExtra("userFace", userFace);
			// Result code 99 carries nick and userFace back to whichever activity started this one
			// for a result.
			activity.setResult(99, intent);
			LanneToApplication.finishTopActivity();
			activity.finish();
		}

	}
}
