/*
 * Fetches push tags in the background, then registers them with JPush on the main thread.
 * doInBackground leaves its results in LoginActivity fields: the response, its tag list and, when
 * no tags came back, the user looked up from the saved userId. onPostExecute reads those fields,
 * stores the user's email, adds the tags to tagSet and calls setAliasAndTags with a null alias.
 */
package com.ralnodex.lanneto.activity;

import android.os.AsyncTask;

import cn.jpush.android.api.JPushInterface;

import com.lanneto.http.rq.PushTagsGetResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;

class PushTagsTask2 extends AsyncTask<Void, Void, PushTagsGetResponse> {

    PushTagsTask2(LoginActivity activity) {
        this.activity = activity;
    }

    final LoginActivity activity;
    

    @Override
    protected PushTagsGetResponse doInBackground(Void... params) {
        ApiService apiService = new ApiService();
        activity.pushTagsResponse = apiService.getPushTags(
                activity, activity.deviceId,
                activity.deviceModel, activity.osVersion, activity.longitude);
        // A null response gives a null tagList, which sends control to the user lookup below.
        activity.tagList = activity.pushTagsResponse == null
                ? null : activity.pushTagsResponse.getTags();
        if (activity.tagList == null) {
            int userId = AppPreferences.getInt(
                    activity.getApplicationContext(), "userId");
            // The stored int userId is sent as a string; a missing key yields whatever default
            // AppPreferences.getInt returns.
            activity.user = apiService.getUserById(
                    activity.getApplicationContext(), "" + userId);
            if (activity.user == null) {

            }
        }
        // The task's result is always null; data passes through the activity's fields instead.
        return null;
    }

    @Override
    protected void onPostExecute(PushTagsGetResponse response) {
        // user is checked whether or not tags arrived. When tags were found, it holds whatever
        // value the activity already had.
        if (activity.user != null) {
            activity.thirdLoginToken = activity.user.getEmail();
            AppPreferences.putString(activity, "Email", activity.thirdLoginToken);
        }

        if (activity.tagList != null) {
            for (int i = 0; i < activity.tagList.size(); i++) {
                activity.tagSet.add(activity.tagList.get(i));
            }
        }
        // This runs even when no tags arrived, with tagSet keeping only its earlier contents.
        JPushInterface.setAliasAndTags(activity.getApplicationContext(), null, activity.tagSet, new TagAliasNoopCallback(this));
    }
}
