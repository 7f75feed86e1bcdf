/*
 * Fetches push tags for the device in the background and registers them with JPush on the UI
 * thread. fetchPushTags stores the response and its tag list on FindPasswordActivity and returns
 * null, so setPushTags works from activity.tagList rather than its argument.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.lanneto.http.rq.PushTagsGetResponse;
import com.ralnodex.lanneto.utils.ApiService;

class LoginPushTagsTask extends AsyncTask<Void, Void, PushTagsGetResponse> {

	final FindPasswordActivity activity;

	LoginPushTagsTask(FindPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected PushTagsGetResponse doInBackground(Void... params) {
		return fetchPushTags(params);
	}

	@Override
	protected void onPostExecute(PushTagsGetResponse result) {
		setPushTags(result);
	}

	protected PushTagsGetResponse fetchPushTags(Void... params) {
		ApiService service = new ApiService();
		// 获取PUSH Tag
		activity.pushTagsResponse = service.getPushTags(activity, activity.deviceId,
				activity.deviceModel, activity.osVersion, activity.longitude);
		if (activity.pushTagsResponse != null) {
			activity.tagList = activity.pushTagsResponse.getTags();
		}
		return null;
	}

	protected void setPushTags(PushTagsGetResponse result) {

		// tagList is null when no tags came back. tagSet is a set, so duplicates collapse and
		// earlier tags stay.
		for (int i = 0; activity.tagList != null && i < activity.tagList.size(); i++) {
			// 循环取所有的标签
			Log.d("LoginActivity", "mPushTags=================" + activity.tagList.get(i));
			activity.tagSet.add(activity.tagList.get(i));
		}
		// 提交标签
		JPushInterface.setAliasAndTags(activity.getApplicationContext(), null,
				activity.tagSet, new JpushTagCallback(this));
	}
}
