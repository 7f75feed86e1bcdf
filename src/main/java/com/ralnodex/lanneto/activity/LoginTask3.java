/*
 * Completes a third-party login. In the background it sends the provider user ID, chosen by
 * loginType (1, 2 or 3 for the QQOpenID, WxOpenID or WbOpenID key), with the stored "id"
 * preference, keeping the reply on LoginActivity. On the UI thread it closes the progress dialog
 * and branches on the reply's error message: an empty one means success, which records a login
 * event, starts PushTagsTask2, saves session data and finishes with result code 99; any other
 * sends the user to ThridBindActivity to bind the account.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.LoginResult;
import com.lanneto.http.rq.ThirdPartyLoginResponse;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.StatisticsRecorder;
import com.ralnodex.lanneto.utils.ToastUtil;

class LoginTask3 extends AsyncTask<Void, Void, ThirdPartyLoginResponse> {
    final LoginActivity activity;

    LoginTask3(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected ThirdPartyLoginResponse doInBackground(Void... params) {
        ApiService helper = new ApiService();
        String name = AppPreferences.getString(this.activity, "id");
        // A loginType other than 1, 2 or 3 sends no request and leaves thirdPartyResponse as it
        // was.
        if (this.activity.loginType == 1) {
            this.activity.thirdPartyResponse = helper.thirdPartyLogin(this.activity, "QQOpenID", this.activity.thirdUserId, name);
        }
        if (this.activity.loginType == 2) {
            this.activity.thirdPartyResponse = helper.thirdPartyLogin(this.activity, "WxOpenID", this.activity.thirdUserId, name);
        }
        if (this.activity.loginType == 3) {
            this.activity.thirdPartyResponse = helper.thirdPartyLogin(this.activity, "WbOpenID", this.activity.thirdUserId, name);
        }
        // The reply travels through activity.thirdPartyResponse, so onPostExecute ignores the null
        // returned here.
        return null;
    }

    protected void onPostExecute(ThirdPartyLoginResponse result) {
        // The flag gates the dismissal and is reset here, so the dialog is dismissed only while a
        // third-party login is marked in progress.
        if (this.activity.thirdLoginInProgress) {
            this.activity.progressDialog.dismiss();
            this.activity.thirdLoginInProgress = false;
        }
        // With no response nothing further happens and the user stays on the login screen.
        if (this.activity.thirdPartyResponse == null) {
            return;
        }
        this.activity.thirdToken = this.activity.thirdPartyResponse.getErrMsg();
        LoginResult loginResult = this.activity.thirdPartyResponse.getLoginResult();
        String sessionKey = loginResult.getSessionKey();
        int userId = loginResult.getID();
        String nickName = loginResult.getNick();
        String userFace = loginResult.getFace();
        String loginExpireTime = loginResult.getExpireTime();
        Intent i;
        // A null or empty errMsg, kept in thirdToken, signals success.
        if (this.activity.thirdToken == null || this.activity.thirdToken.equals("")) {
            StatisticsRecorder.recordEvent(this.activity, "USER_LOGIN_EVENT", new StringBuilder(String.valueOf(userId)).toString());
            ToastUtil.show(this.activity, "登录成功");
            this.activity.sessionLoginTask = new PushTagsTask2(this.activity);
            this.activity.sessionLoginTask.execute(new Void[0]);
            // These keys store the session key, nickname, user ID, avatar and expiry time, and
            // login_is_stats is set to true.
            AppPreferences.putString(this.activity, "mSessionKey", sessionKey);
            AppPreferences.putString(this.activity, "value", nickName);
            AppPreferences.putInt(this.activity, "userId", Integer.valueOf(userId));
            AppPreferences.putString(this.activity, "Icom", userFace);
            AppPreferences.putString(this.activity, "login_expiretime", loginExpireTime);
            AppPreferences.putBoolean(this.activity, "login_is_stats", Boolean.valueOf(true));
            i = new Intent();
            i.putExtra("value", nickName);
            i.putExtra("userFace", userFace);
            // Result code 99 carries the nickname and avatar back to the caller.
            this.activity.setResult(99, i);
            LanneToApplication.finishTopActivity();
            this.activity.finish();
        } else {
            i = new Intent();
            i.setClass(this.activity, ThridBindActivity.class);
            // The bind screen gets the provider user ID and name; LoginActivity is not finished on
            // this path.
            i.putExtra("thridUserId", this.activity.thirdUserId);
            i.putExtra("thridUserName", this.activity.thirdUserName);
            this.activity.startActivity(i);
        }
        super.onPreExecute();
    }
}
