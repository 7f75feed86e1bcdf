/*
 * Closes the confirm popup without deleting anything. It handles clicks on the cancel label.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
	 final ActionPopupWindow owner;

	  DismissClickListener2(ActionPopupWindow f) {
	    owner = f;
	  }

	@Override
	public void onClick(View arg0) {
		owner.dismiss();
	}
}
