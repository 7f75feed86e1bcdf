package com.ralnodex.lanneto.teamup;

import android.app.Activity;

class ReadMarkAllRunnable implements Runnable {

	final ReadMarkAllClickListener clickListener;

	ReadMarkAllRunnable(ReadMarkAllClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.popup.fragment.dataManager.deleteUserMessages(
				clickListener.popup.fragment.getActivity(),
				clickListener.idList, clickListener.popup.fragment.sessionKey);

		Activity activity = clickListener.popup.fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new ReadMarkAllDoneRunnable(this));
		}
	}

}
