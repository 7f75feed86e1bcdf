/*
 * Asks ApiService to send an SMS to the phone number typed into FindPasswordActivity, off the UI
 * thread. The background step stores the response on the activity's smsResponse. The post-execute
 * step reads that field to show a toast and, when the send succeeded, start the activity's
 * countdown.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.SendSmsV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class SendSmsTask2 extends AsyncTask<Void, Void, SendSmsV2Response> {
    final FindPasswordActivity activity;

    SendSmsTask2(final FindPasswordActivity findPasswordActivity) {
        super();
        this.activity = findPasswordActivity;
    }

    protected SendSmsV2Response sendSmsInBackground(Void... params) {
        // The first sendSms argument is the fixed string "0", and the last is null.
        String phoneId="0";
        ApiService apiService=new ApiService();
        // The number is trimmed, so " 13800000000 " is sent as "13800000000".
        activity.smsResponse=apiService.sendSms(activity,phoneId,activity.etPhone.getText().toString().trim(),null);
        if(activity.smsResponse!=null)
        return activity.smsResponse;
        else return null;
    }

    protected void showSendResult(SendSmsV2Response result) {

        // A null response, such as when sendSms returns nothing, shows no message and starts no
        // countdown.
        if(activity.smsResponse==null) return;
        // On success it shows "短信已发出" (SMS sent) and starts the countdown. Otherwise it shows the
        // error message from the response.
        if(activity.smsResponse.getSendStatus()){
            ToastUtil.show(activity,"短信已发出");
            activity.startCountDown();
        }else{
            ToastUtil.show(activity,activity.smsResponse.getErrMsg());
        }
        super.onPreExecute();
    }

    @Override
    protected SendSmsV2Response doInBackground(Void[] voids) {
        return sendSmsInBackground(voids);
    }

    @Override
    protected void onPostExecute(SendSmsV2Response result) {
        showSendResult(result);
    }
}
