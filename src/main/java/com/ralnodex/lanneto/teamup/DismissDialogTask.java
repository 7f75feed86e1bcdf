/*
 * Runs on the UI thread after the home data load times out or fails. It closes the loading dialog
 * if one exists.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;

// 取消对话框
class DismissDialogTask implements Runnable {

	final LoadTimeoutThread thread;

	DismissDialogTask(LoadTimeoutThread loadTimeoutThread) {
		thread = loadTimeoutThread;
	}

	@SuppressLint("ShowToast")
	@Override
	public void run() {
		// 取消对话框
		if (thread.fragment.loadingDialog != null)
			thread.fragment.loadingDialog.dismiss();
	}
}
