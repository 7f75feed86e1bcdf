package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.SendSmsV2Response;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

/**
 * Sends the verification SMS. bindType picks the request flag and the task that the submit
 * button runs once the code is typed.
 */
class ThirdBindSendSmsTask extends AsyncTask<Void, Void, SendSmsV2Response>
{
	final ThridBindActivity context;

	ThirdBindSendSmsTask(ThridBindActivity thridBindActivity) {
		super();
		context = thridBindActivity;
	}

	@Override
	protected SendSmsV2Response doInBackground(Void... params)
	{
		ApiService apiService = new ApiService();

		// bindType 1 sends "1" and bindType 2 sends "0". Any other value leaves smsResponse as it
		// was.
		if (context.bindType == 1) {
			context.smsResponse =
				           apiService.sendSms(context, "1", context.phoneEdit.getText()
						.toString().trim(), null);
		}
		if (context.bindType == 2) {
			context.smsResponse =
				           apiService.sendSms(context, "0", context.phoneEdit.getText()
						.toString().trim(), null);
		}

		return context.smsResponse;
	}

	@Override
	protected void onPostExecute(SendSmsV2Response sendSmsResponse)
	{
		if (context.smsResponse == null) {
			ToastUtil.show(context, "服务器连接失败");
			return;
		}
		if (context.bindType == 1)
		{
			// On success the countdown starts; the submit button then runs the next task with the
			// code the user typed.
			if (context.smsResponse.getSendStatus()) {
				context.startCountdown();
			}
			else {
				// On failure the server message is shown and the chain stops here.
				ToastUtil.show(context, context.smsResponse.getErrMsg());
			}
		}
		if (context.bindType == 2)
		{
			if (context.smsResponse.getSendStatus()) {
				context.startCountdown();
			}
			else {
				ToastUtil.show(context, context.smsResponse.getErrMsg());
			}
		}
		super.onPreExecute();
	}
}
