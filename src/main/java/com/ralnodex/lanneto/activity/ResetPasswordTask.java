/*
 * Calls resetForgotPassword on a background thread and stores the response in
 * activity.forgetResponse. onPostExecute reads that field, not its argument, shows its message as
 * a toast, and treats a null or empty message as success.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.ForgetPwdResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * Sends the trimmed phone number, verification code and new password. On success
 * it logs in straight away.
 */
class ResetPasswordTask extends AsyncTask<Void, Void, ForgetPwdResponse> {
    final FindPasswordActivity activity;

    ResetPasswordTask(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    protected ForgetPwdResponse resetPassword(Void... params) {
        ApiService apiService = new ApiService();
        activity.forgetResponse = apiService.resetForgotPassword(
                activity,
                activity.etPhone.getText().toString().trim(),
                activity.etVerifyCode.getText().toString().trim(),
                activity.etNewPassword.getText().toString().trim()
        );
        // The same response is kept on the activity and returned to onPostExecute.
        return activity.forgetResponse;
    }

    protected void handleResetResult(ForgetPwdResponse result) {
        // The server message is shown as a toast first, even on success, when it is empty.
        ToastUtil.show(activity, activity.forgetResponse.getErrMsg());
        if (activity.forgetResponse.getErrMsg() == null || activity.forgetResponse.getErrMsg().equals("")) {
            ToastUtil.show(activity, "密码设置成功");
            // Success starts a LoginTask for the same activity.
            new LoginTask(activity).execute();
        }
        super.onPreExecute();
    }

    @Override
    protected ForgetPwdResponse doInBackground(Void... params) {
        return resetPassword(params);
    }

    @Override
    protected void onPostExecute(ForgetPwdResponse result) {
        handleResetResult(result);
    }
}
