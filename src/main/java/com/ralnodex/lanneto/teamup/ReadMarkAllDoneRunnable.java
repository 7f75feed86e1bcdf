package com.ralnodex.lanneto.teamup;

class ReadMarkAllDoneRunnable implements Runnable {

	final ReadMarkAllRunnable runnable;

	ReadMarkAllDoneRunnable(ReadMarkAllRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void run() {
		runnable.clickListener.popup.fragment.reloading = true;
		new ReadMessageLoadTask(runnable.clickListener.popup.fragment)
				.execute(new Void[0]);
		if (runnable.clickListener.progressDialog != null) {
			runnable.clickListener.progressDialog.dismiss();
		}
	}
}
