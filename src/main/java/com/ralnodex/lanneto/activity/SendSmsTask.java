/*
 * Requests a verification SMS for the trimmed phone number in the background. Back on the UI
 * thread it either starts the resend countdown or shows the server's error. The response is stored
 * in activity.smsResponse, which handleSmsResult reads; PhoneCheckTask starts this task for
 * unregistered numbers.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.SendSmsV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class SendSmsTask extends AsyncTask<Void, Void, SendSmsV2Response> {
	
	final RegisterActivity activity;
	
	SendSmsTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected SendSmsV2Response doInBackground(Void... params) {
		return sendSms(params);
	}

	@Override
	protected void onPostExecute(SendSmsV2Response result) {
		handleSmsResult(result);
		super.onPreExecute();
	}

	final protected SendSmsV2Response sendSms(Void... args) {
		ApiService service = new ApiService();
		activity.smsResponse = service.sendSms(activity, "0", activity.phoneEdit.getText().toString().trim(), null);
		return activity.smsResponse;
	}

	final protected void handleSmsResult(SendSmsV2Response smsResult) {
		// smsResponse is null when the request failed. getSendStatus decides between starting the countdown
		// and showing the server message.
		if (activity.smsResponse == null) {
			return;
		}
		if (activity.smsResponse.getSendStatus()) {
			ToastUtil.show(activity, "短信已发出");
			//开始倒计时
			activity.startCountdown();
		} else {
			// The toast text is the errMsg from the same response.
			ToastUtil.show(activity, activity.smsResponse.getErrMsg());
		}

	}
}
