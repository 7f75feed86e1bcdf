/*
 * Background thread that waits up to 20 seconds for the home data task.
 */
package com.ralnodex.lanneto.teamup;

import com.ralnodex.lanneto.activity.MainActivity;

import java.util.concurrent.TimeUnit;

// 加载取消的线程
class LoadTimeoutThread extends Thread {
	final HomeFragment fragment;

	LoadTimeoutThread(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public void run() {
		try {
			fragment.homeDataTask.get(20000, TimeUnit.MILLISECONDS);
		} catch (Exception e) {
			// Timeout, interruption and task failure all land here. The dialog is dismissed on the
			// UI thread, or not at all once the fragment has detached.
			MainActivity rootActivity = (MainActivity) fragment.getActivity();
			if (rootActivity != null) {
				rootActivity.runOnUiThread(new DismissDialogTask(this));
			}
		}
	}
}
