/*
 * Logs in with LoginActivity's phone and password fields. doInBackground calls the API with the
 * trimmed fields and the stored push id and stores the response in owner.loginResponse, which
 * onPostExecute then reads on the main thread. On success it records a statistics event, starts
 * PushTagsTask2, saves the session and user data in preferences and finishes with result 99;
 * otherwise it toasts the server's message.
 */
package com.ralnodex.lanneto.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.LoginResult;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.LoadingDialogUtils;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * 登录操作
 * 
 */
class LoginTask2 extends AsyncTask<Void, Void, LoginResponse> {

	final LoginActivity owner;

	LoginTask2(LoginActivity activity) {
		owner = activity;
	}
	
	private Dialog progressDialog;

	protected LoginResponse doInBackground(Void... params) {
		return requestLogin(params);
	}

	protected LoginResponse requestLogin(Void... params) {

		ApiService api = new ApiService();
		// The push registration id saved under "id" is sent along with the credentials.
		String jpushId = AppPreferences.getString(owner, "id");
		owner.loginResponse = api
				.login(owner, owner.etPhone.getText().toString()
						.trim(), owner.etPassword.getText().toString()
						.trim(),jpushId);
		if (owner.loginResponse == null) {
		}
		return null;
	}

	protected void onPostExecute(LoginResponse result) {

		// The dialog exists only if onPreExecute ran under the same flag; the flag is cleared once
		// it is dismissed.
		if (owner.thirdLoginInProgress) {
			progressDialog.dismiss();
			owner.thirdLoginInProgress = false;
		}

		if (owner.loginResponse == null) {
			return;
		}
		String errcode;
		errcode = owner.loginResponse.getErrMsg();
		LoginResult d = owner.loginResponse.getLoginResult();
		String mSessionKey = d.getSessionKey();
		int userId = d.getID();
		String userFace = d.getFace();
		String userName = d.getNick();
		String login_expiretime = d.getExpireTime();
		
		// A null or empty error message counts as a successful login.
		if (errcode == null || errcode.equals("")) {
			StatisticsRecorder.recordEvent(owner, "USER_LOGIN_EVENT", userId
					+ "");
			ToastUtil.show(owner, "登录成功");
			owner.sessionLoginTask = new PushTagsTask2(owner);
			owner.sessionLoginTask.execute();
			// 保存登录信息
			AppPreferences.putString(owner, "mSessionKey", mSessionKey);
			AppPreferences.putString(owner, "name", userName);
			AppPreferences.putInt(owner, "userId", userId);
			AppPreferences.putString(owner, "Icom", userFace);
			AppPreferences.putString(owner, "login_expiretime", login_expiretime);
			AppPreferences.putBoolean(owner, "login_is_stats", true);
			Intent intent = new Intent();
			intent.putExtra("value", userName);
			intent.putExtra("userFace", userFace);
			owner.setResult(99, intent);
			owner.finish();
		} else {
			ToastUtil.show(owner, owner.loginResponse.getErrMsg());
		}

		super.onPreExecute();
	}

	protected void onPreExecute() {
		if (owner.thirdLoginInProgress) {
			// The loading dialog is shown only during a third-party login.
			progressDialog = LoadingDialogUtils.showLoadingDialog(owner);
		}
		super.onPreExecute();
	}
}
