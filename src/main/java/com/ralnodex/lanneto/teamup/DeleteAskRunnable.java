/*
 * Deletes the ask at the fragment's extraOffset, the index ShowPopupClickListener stored, then
 * hands a list reload to the UI thread.
 */
package com.ralnodex.lanneto.teamup;

import com.lanneto.http.rq.Ask;

class DeleteAskRunnable implements Runnable {
	final ConfirmClickListener2 owner;

	DeleteAskRunnable(ConfirmClickListener2 f) {
		owner = f;
	}

	@Override
	public void run() {
		// DELETE THE ASK
		int id = owner.owner.owner.askList.get(owner.owner.owner.extraOffset).getID();
		owner.owner.owner.dataLoader.deleteAsk(owner.owner.owner.getActivity(), id + "", owner.owner.owner.sessionCache);

		// RELOAD THE LIST
		android.app.Activity activity = owner.owner.owner.getActivity();
		// If the fragment has detached during the delete, no reload is posted.
		if (activity != null) {
			activity.runOnUiThread(new RefreshAfterDeleteRunnable(this));
		}

	}

}
