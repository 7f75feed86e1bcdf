/*
 * Resets the password for the typed phone number using the SMS code, and on success logs in
 * through ThirdBindLoginTask. The response is kept in the activity's forgetPwdResponse field, and
 * onPostExecute reads it from there rather than from its parameter.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.ForgetPwdResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class ThirdBindForgetPwdTask extends AsyncTask<Void, Void, ForgetPwdResponse>
{
	final ThridBindActivity context;

	ThirdBindForgetPwdTask(ThridBindActivity thridBindActivity) {
		super();
		context = thridBindActivity;
	}

	@Override
	protected ForgetPwdResponse doInBackground(Void... params)
	{
		ApiService apiService = new ApiService();
		// The phone number, the code and the password go out trimmed.
		context.forgetPwdResponse = apiService.resetForgotPassword(
				context,
				context.phoneEdit.getText().toString().trim(),
				context.codeEdit.getText().toString().trim(),
				context.passwordEdit.getText().toString().trim());

		return context.forgetPwdResponse;
	}

	@Override
	protected void onPostExecute(ForgetPwdResponse forgetPwdResponse)
	{
		// The server message is shown whatever it says; a null or empty message counts as success
		// and starts the login.
		ToastUtil.show(context, context.forgetPwdResponse.getErrMsg());
		if (context.forgetPwdResponse.getErrMsg() == null
				|| context.forgetPwdResponse.getErrMsg().equals("")) {

			new ThirdBindLoginTask(context).execute();
		}

		super.onPreExecute();
	}
}
