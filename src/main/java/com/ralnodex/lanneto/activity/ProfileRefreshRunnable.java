/*
 * Runs on its own thread after a successful save. It fetches the user again with the activity's
 * ApiService, user id and session key, and stores the returned face value under the Icom
 * preference key. It then finishes the activity on the UI thread through FinishActivityRunnable2.
 */
package com.ralnodex.lanneto.activity;

import com.lanneto.http.rq.User;
import com.ralnodex.lanneto.utils.AppPreferences;

/**
 * 刷新完信息之后的操作
 */
class ProfileRefreshRunnable implements Runnable {
	@Override
	public void run() {
		User user = saveTask.activity.apiService.getUser(saveTask.activity.getApplicationContext(), saveTask.activity.userId, saveTask.activity.sessionKey);
		AppPreferences.putString(saveTask.activity, "Icom", user.getFace());
		saveTask.activity.runOnUiThread(new FinishActivityRunnable2(this));
	}

	/**
	 * 保存用户资料的任务
	 */
	final SaveProfileTask saveTask;

	ProfileRefreshRunnable(SaveProfileTask saveprofiletask) {
		this.saveTask = saveprofiletask;
	}
}
