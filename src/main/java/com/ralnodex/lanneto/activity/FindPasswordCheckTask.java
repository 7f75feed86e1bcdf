/*
 * Checks in the background whether the phone number typed in the find-password screen is
 * registered. On the UI thread it then either starts the SMS sending task or sends the user to
 * registration. The result is kept in the activity's cachedFlag, and the UI step reads that field.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class FindPasswordCheckTask extends AsyncTask<Void, Void, Boolean> {

	final FindPasswordActivity activity;

	FindPasswordCheckTask(FindPasswordActivity activity) {
		this.activity = activity;
	}

	protected Boolean checkPhoneRegistered(Void... params) {
		ApiService api = new ApiService();
		// The number is trimmed before the request, and the same trimmed text is passed on to
		// registration.
		activity.cachedFlag = api.isMobileRegistered(activity,
				activity.etPhone.getText().toString().trim());
		return activity.cachedFlag;
	}

	protected void onPhoneChecked(Boolean result) {
		// A null flag means the check failed, and nothing happens: no toast and no navigation.
		if (activity.cachedFlag == null) {
			return;
		}
		if (activity.cachedFlag == true) {
			ToastUtil.show(activity, "此号码已注册");
			SendSmsTask2 sendTask = new SendSmsTask2(
					activity);
			sendTask.execute();
		} else {
			ToastUtil.show(activity, "用户账号未注册");
			Intent intent = new Intent();
			intent.setClass(activity, RegisterActivity.class);
			intent.putExtra("phoneNumber", activity.etPhone.getText().toString().trim());
			Bundle bundle = new Bundle();
			// deptnumber 2 is passed to RegisterActivity in a Bundle, and this screen finishes so
			// back does not return here.
			bundle.putInt("deptnumber", 2);
			intent.putExtras(bundle);
			activity.startActivity(intent);
			activity.finish();
		}
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return checkPhoneRegistered(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onPhoneChecked(result);
	}

}
