/*
 * Fetches push tags for RegisterActivity's device in the background and registers them with JPush
 * on the UI thread. fetchPushTags stores the response and its tag list on the activity and returns
 * null, so setPushTags reads activity.pushTags rather than its argument.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import cn.jpush.android.api.JPushInterface;

import com.lanneto.http.rq.PushTagsGetResponse;
import com.ralnodex.lanneto.utils.ApiService;

class PushTagsTask extends AsyncTask<Void, Void, PushTagsGetResponse> {

	final RegisterActivity activity;

	PushTagsTask(RegisterActivity activity) {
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
		activity.pushTagsResponse = service.getPushTags(activity, 
				activity.deviceId, activity.deviceModel, activity.deviceOs, activity.longitude);
		if (activity.pushTagsResponse != null) {
			activity.pushTags = activity.pushTagsResponse.getTags();
		}
		return null;
	}

	protected void setPushTags(PushTagsGetResponse result) {
		// 设置PUSH Tag
		for (int i = 0; activity.pushTags != null && i < activity.pushTags.size(); i++) {// 循环取所有的标签
			// Each fetched tag is added to selectedTags, so tags already in that collection stay.
			activity.selectedTags.add(activity.pushTags.get(i));
		}
		// 提交标签
		JPushInterface.setAliasAndTags(activity.getApplicationContext(), null,
				activity.selectedTags, new PushTagCallback(this));
	}
}
