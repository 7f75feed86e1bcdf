/*
 * Checks in the background whether the typed phone number is registered and stores the answer in
 * bindFlag. Back on the main thread, it sets bindType to 1 for a registered number or 2 for a new
 * one, then starts ThirdBindSendSmsTask, which reads bindType.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;

class ThirdBindAccountCheckTask extends AsyncTask<Void, Void, Boolean>
{
	final ThridBindActivity context;

	ThirdBindAccountCheckTask(ThridBindActivity thridBindActivity) {
		super();
		context = thridBindActivity;
	}

	@Override
	protected Boolean doInBackground(Void... params)
	{
		ApiService apiService = new ApiService();
		context.bindFlag = apiService.isMobileRegistered(
				context, context.phoneEdit.getText().toString().trim());

		return context.bindFlag;
	}

	@Override
	protected void onPostExecute(Boolean loginResponse)
	{
		// A null answer ends the chain with no message and no SMS.
		if (context.bindFlag == null)
		{
			return;
		}
		if (context.bindFlag)
		{
			// 用户已被注册
			context.bindType = 1;
			new ThirdBindSendSmsTask(context).execute();
		}
		else
		{
			// 手机号未被注册
			context.bindType = 2;
			new ThirdBindSendSmsTask(context).execute();
		}
	}
}
