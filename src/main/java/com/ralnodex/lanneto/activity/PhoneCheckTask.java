/*
 * Checks in the background whether the trimmed number in phoneEdit is registered, then branches on
 * the UI thread. A registered number opens FindPasswordActivity with that number and finishes this
 * screen; an unregistered one starts SendSmsTask. The answer is kept in activity.networkOk, which
 * handleCheckResult reads instead of its argument.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class PhoneCheckTask extends AsyncTask<Void, Void, Boolean> {

	final RegisterActivity activity;

	PhoneCheckTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return checkPhoneRegistered(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		handleCheckResult(result);
	}

	final protected Boolean checkPhoneRegistered(Void... args) {
		ApiService service = new ApiService();
		activity.networkOk = service.isMobileRegistered(activity, activity.phoneEdit.getText().toString().trim());
		// A null answer means the check failed, and handleCheckResult then does nothing.
		if (activity.networkOk == null) {
			return null;
		} else {
			return activity.networkOk;
		}
	}

	final protected void handleCheckResult(Boolean registered) {
		if (activity.networkOk == null) {
			return;
		}
		if (activity.networkOk) {
			ToastUtil.show(activity, "此号码已注册");
			Intent intent = new Intent();
			intent.setClass(activity, FindPasswordActivity.class);
			// mInputNumber carries the same trimmed number to FindPasswordActivity.
			intent.putExtra("mInputNumber", activity.phoneEdit.getText().toString().trim());
			activity.startActivity(intent);
			activity.finish();
		} else {
			new SendSmsTask(activity).execute();
		}
	}
}
