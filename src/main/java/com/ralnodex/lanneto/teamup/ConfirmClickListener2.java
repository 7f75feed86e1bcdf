/*
 * Confirms a delete: it dismisses the popup, then runs DeleteAskRunnable on a new thread so the
 * network call stays off the UI thread.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
	final ActionPopupWindow owner;

	ConfirmClickListener2(ActionPopupWindow f) {
		owner = f;
	}

	@Override
	public void onClick(View arg0) {
		owner.dismiss();
		(new Thread(new DeleteAskRunnable(this))).start();
	}

}
