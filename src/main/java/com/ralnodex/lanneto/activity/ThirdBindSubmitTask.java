/*
 * Last step of the bind chain. It links the logged-in account to the third-party identity by
 * sending the saved session key, a fixed type string, thirdUserId and thirdUserName. On success it
 * returns the nickname and face to the caller with result code 99, closes the top activity through
 * the application and finishes.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.lanneto.http.rq.ThirdPartyBindResponse;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;

class ThirdBindSubmitTask extends AsyncTask<Void, Void, ThirdPartyBindResponse>
{
	private String sessionKey;
	final ThridBindActivity context;

	ThirdBindSubmitTask(ThridBindActivity thridBindActivity) {
		super();
		context = thridBindActivity;
	}

	@Override
	protected ThirdPartyBindResponse doInBackground(Void... params)
	{
		ApiService apiService = new ApiService();
		// This key is the one ThirdBindLoginTask saved before starting this task.
		sessionKey =
			           AppPreferences.getString(context, "mSessionKey");
		context.bindResponse = apiService.bindThirdParty(context, sessionKey,
				"QQOpenID", context.thirdUserId, context.thirdUserName, null);

		return null;
	}

	@Override
	protected void onPostExecute(ThirdPartyBindResponse bindResponse)
	{
		String errMsg = context.bindResponse.getErrMsg();
		// A null or empty errMsg counts as success; anything else only shows a failure toast and
		// keeps the screen open.
		if (errMsg == null || errMsg.equals("")) {
			ToastUtil.show(context, "登录成功");
			Intent intent = new Intent();
			intent.putExtra("value", context.phoneNumber);
			intent.putExtra("userFace", context.password);

			// The result is set before finish so that the calling activity receives code 99
			// together with both extras.
			context.setResult(99, intent);
			LanneToApplication.finishTopActivity();
			context.finish();

		}
		else {
			ToastUtil.show(context, "登录失败");
		}
		super.onPreExecute();
	}
}
