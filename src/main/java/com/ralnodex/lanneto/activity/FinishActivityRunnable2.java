/*
 * Finishes the personal settings activity, reached through the refresh runnable's save task;
 * ProfileRefreshRunnable posts it to the UI thread once the user reload ends.
 */
package com.ralnodex.lanneto.activity;

/**
 * 
 * 退出当前的Activity
 */
class FinishActivityRunnable2 implements Runnable {

	@Override
	public void run() {
		// 关闭当前界面
		refreshTask.saveTask.activity.finish();
	}

	final ProfileRefreshRunnable refreshTask;

	FinishActivityRunnable2(ProfileRefreshRunnable profilerefreshrunnable) {
		this.refreshTask = profilerefreshrunnable;
	}
}
