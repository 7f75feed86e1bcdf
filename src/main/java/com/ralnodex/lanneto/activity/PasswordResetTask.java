/*
 * Sends a password-change request on a background thread and reports the outcome on the UI thread.
 * doInBackground passes the activity's session key, the trimmed confirm password and the trimmed
 * old password, in that order, to ApiService.resetPassword. It stores the reply in
 * activity.response and returns null. handleResult then reads that field rather than its own
 * parameter.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.PasswordResetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class PasswordResetTask extends AsyncTask<Void, Void, PasswordResetResponse>
{
	final ChangPasswordActivity activity;

	PasswordResetTask(ChangPasswordActivity activity)
	{
		this.activity = activity;
	}

	protected void handleResult(PasswordResetResponse passwordResponse)
	{
		String msg = activity.response.getErrMsg();
		// A null or empty error message counts as success, so the screen shows a toast and closes.
		// Any other message is shown as a toast and the screen stays open.
		if (msg == null || msg.equals(""))
		{
			ToastUtil.show(activity.getApplicationContext(), "修改成功");
			activity.finish();
		}
		else
		{
			ToastUtil.show(activity.getApplicationContext(), msg);
		}
	}

	@Override
	protected com.lanneto.http.rq.PasswordResetResponse doInBackground(Void[] parameters)
	{
		ApiService apiService = new ApiService();
		activity.response = apiService.resetPassword(activity.getApplicationContext(), activity.sessionKey, activity.etConfirmPassword.getText().toString().trim(),
				activity.etOldPassword.getText().toString().trim());
		return null;
	}

	@Override
	protected void onPostExecute(PasswordResetResponse result)
	{
		handleResult(result);
	}

	@Override
	protected void onPreExecute()
	{
	}
}
