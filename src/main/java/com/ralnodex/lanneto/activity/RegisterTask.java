/*
 * Submits the registration form in the background and chains to login on success. submitRegister
 * sends the trimmed phone, password and codeEdit text with channelId and subChannelId, and stores
 * the response on the activity. handleRegisterResponse reads that field and either shows a
 * non-empty errMsg or starts RegisterLoginTask.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import com.lanneto.http.rq.RegisterResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.ToastUtil;

class RegisterTask extends AsyncTask<Void, Void, RegisterResponse> {

	final RegisterActivity activity;

	RegisterTask(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected RegisterResponse doInBackground(Void... params) {
		return submitRegister(params);
	}

	@Override
	protected void onPostExecute(RegisterResponse result) {
		handleRegisterResponse(result);
		super.onPreExecute();
	}

	final protected RegisterResponse submitRegister(Void... args) {
		ApiService service = new ApiService();
		// 注册
		activity.registerResponse = service.registerUser(activity, activity
				.phoneEdit.getText().toString().trim(), activity.passwordEdit
				.getText().toString().trim(), null, activity.channelId,
				activity.subChannelId, null, activity.codeEdit.getText()
						.toString().trim());
		if (activity.registerResponse == null) {
			return null;
		} else {
			return activity.registerResponse;
		}

	}

	protected void handleRegisterResponse(RegisterResponse registerResult) {
		// A null response means the request failed; nothing is shown and the user stays on the
		// form.
		if (activity.registerResponse != null) {
			String errMsg = activity.registerResponse.getErrMsg();
			if (errMsg != null && !errMsg.equals("")) {
				ToastUtil.show(activity.getApplicationContext(), errMsg);
			} else {
				// RegisterLoginTask logs in with the same phoneEdit and passwordEdit values.
				new RegisterLoginTask(activity).execute();
			}
		}
	}
}
