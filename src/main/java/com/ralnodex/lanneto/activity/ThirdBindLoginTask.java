/*
 * Logs in with the typed phone number and password plus the device id saved under "id", and stores
 * the response on the activity. On success it saves the session to preferences and starts
 * ThirdBindSubmitTask, which reads mSessionKey back. Because doInBackground returns null,
 * onPostExecute works only from context.loginResponse.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.LoginResponse;
import com.lanneto.http.rq.LoginResult;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;

class ThirdBindLoginTask extends AsyncTask<Void, Void, LoginResponse>
{
	final ThridBindActivity context;

	ThirdBindLoginTask(ThridBindActivity thridBindActivity) {
		super();
		context = thridBindActivity;
	}

	@Override
	protected LoginResponse doInBackground(Void... params)
	{
		ApiService apiService = new ApiService();
		String deviceId = AppPreferences.getString(context, "id");
		// The phone number and password are trimmed before they are sent.
		context.loginResponse = apiService.login(context, context.phoneEdit.getText()
				.toString().trim(), context.passwordEdit.getText().toString().trim(), deviceId);
		return null;
	}

	@Override
	protected void onPostExecute(LoginResponse loginResponse)
	{
		if (context.loginResponse == null)
		{
			return;
		}
		String errMsg = context.loginResponse.getErrMsg();
		LoginResult loginResult = context.loginResponse.getLoginResult();
		loginResult.getMobile();
		String mSessionKey = loginResult.getSessionKey();
		int userId = loginResult.getID();
		// The nickname and face are kept in the activity's phoneNumber and password fields;
		// ThirdBindSubmitTask later returns them as the "value" and "userFace" extras.
		context.phoneNumber = loginResult.getNick();
		context.password = loginResult.getFace();
		String expireTime = loginResult.getExpireTime();

		// Only a null or empty errMsg counts as success. Otherwise nothing is saved and the chain
		// stops without a message.
		if (errMsg == null || errMsg.equals(""))
		{
			AppPreferences.putString(context, "mSessionKey", mSessionKey);
			AppPreferences.putString(context, "value", context.phoneNumber);
			AppPreferences.putInt(context, "userId", userId);
			AppPreferences.putString(context, "Icom", context.password);
			AppPreferences.putString(context, "login_expiretime",
					expireTime);
			AppPreferences.putBoolean(context, "login_is_stats", true);
			new ThirdBindSubmitTask(context).execute();
		}

		super.onPreExecute();
	}
}
