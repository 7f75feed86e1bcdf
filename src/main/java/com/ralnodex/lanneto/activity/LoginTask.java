/*
 * Logs in with the phone number and new password typed on the find-password screen, then stores
 * the session and closes the screen. The background step keeps the ApiService.login reply in
 * activity.loginResponse, and the UI-thread step reads that field rather than its own parameter. A
 * reply with a null or empty error message counts as success. On success the task saves the
 * session fields to AppPreferences and starts a LoginPushTagsTask. It then returns result code 99
 * with the nickname and face to the caller and finishes.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.LoginResult;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;

class LoginTask extends AsyncTask<Void, Void, LoginResponse> {

    final FindPasswordActivity activity;

    LoginTask(final FindPasswordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected LoginResponse doInBackground(final Void... params) {

        LoginResponse loginResponse = null;
        final ApiService service = new ApiService();
        // The stored preference under "id" is sent along with the trimmed phone and password text.
        final String id = AppPreferences.getString(activity, "id");
        activity.loginResponse = service.login(activity, activity.etPhone.getText().toString().trim(), activity.etNewPassword.getText().toString().trim(), id);
        if (activity.loginResponse == null) {
        }
        return loginResponse;
    }

    @Override
    protected void onPostExecute(final LoginResponse loginResponse) {
        // With no reply at all, nothing is shown and the screen stays open.
        if (activity.loginResponse == null) {
            return;
        }
        String  errMsg = activity.loginResponse.getErrMsg();
        LoginResult loginResult =  activity.loginResponse.getLoginResult();
        // LoginResult is read before the error check, so even an error reply must carry a non-null
        // LoginResult or this line throws.
        String mSessionKey = loginResult.getSessionKey();
        final int userId = loginResult.getID();
        final String nick = loginResult.getNick();
        String userFace = loginResult.getFace();
        String mExpireTime = loginResult.getExpireTime();

        if (errMsg != null && !errMsg.equals("")) {
            ToastUtil.show(activity, activity.loginResponse.getErrMsg());
        } else {
            ToastUtil.show(activity, "登录成功");
            // The push-tags task is kept in pendingTask on the activity, which closes right after
            // it starts.
            activity.pendingTask = new LoginPushTagsTask(activity);
            activity.pendingTask.execute();
            AppPreferences.putString(activity, "mSessionKey", mSessionKey);
            AppPreferences.putString(activity, "value", nick);
            AppPreferences.putInt(activity, "userId", userId);
            AppPreferences.putString(activity, "Icom", userFace);
            AppPreferences.putString(activity, "login_expiretime", mExpireTime);
            AppPreferences.putBoolean(activity, "login_is_stats", true);

            Intent intent = new Intent();
            intent.putExtra("value", nick);
            intent.putExtra("userFace",userFace);
            // The caller receives code 99 and reads the extras "value" and "userFace".
            activity.setResult(99, intent);
            LanneToApplication.finishTopActivity();
            activity.finish();
        }
        super.onPreExecute();
    }

}
