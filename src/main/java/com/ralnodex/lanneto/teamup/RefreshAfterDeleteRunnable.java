/*
 * Posted to the UI thread after a delete; it zeroes the fragment's loadCount and starts a fresh
 * WenDaLoadTask.
 */
package com.ralnodex.lanneto.teamup;

class RefreshAfterDeleteRunnable implements Runnable {
	final DeleteAskRunnable owner;

	RefreshAfterDeleteRunnable(DeleteAskRunnable f) {
		owner = f;
	}

	@Override
	public void run() {
		owner.owner.owner.owner.loadCount = 0;
		new WenDaLoadTask(owner.owner.owner.owner).execute(new Void[0]);

	}

}
