/*
 * Registers the typed phone number with its password and SMS code, sending the four other fields
 * as null. It then saves the returned session key and, when the error message is null or empty,
 * logs in through ThirdBindLoginTask. The response is read back from the activity field it was
 * stored in.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.RegisterResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.ToastUtil;

class ThirdBindRegisterTask extends AsyncTask<Void, Void, RegisterResponse>
{
	final ThridBindActivity context;

	ThirdBindRegisterTask(ThridBindActivity thridBindActivity) {
		super();
		context = thridBindActivity;
	}

	@Override
	protected RegisterResponse doInBackground(Void... params)
	{
		ApiService apiService = new ApiService();
		context.registerResponse = apiService.registerUser(context,
				context.phoneEdit.getText().toString().trim(), context.passwordEdit.getText().toString()
						.trim(), null, null, null, null, context.codeEdit.getText().toString()
						.trim());
		return context.registerResponse;
	}

	@Override
	protected void onPostExecute(RegisterResponse registerResponse)
	{
		// The message is shown in every case, including an empty one on success.
		ToastUtil.show(context, context.registerResponse.getErrMsg());
		// The session key is saved before the success check, so it is written even when errMsg is
		// set.
		AppPreferences.putString(context, "mSessionKey", context.registerResponse.getLoginResult()
				.getSessionKey());
		if (context.registerResponse.getErrMsg() == null
				|| context.registerResponse.getErrMsg().equals(""))
		{
				new ThirdBindLoginTask(context).execute();
		}
		super.onPreExecute();
	}
}
