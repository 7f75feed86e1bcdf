package com.ralnodex.lanneto.teamup;

import android.view.View;

class SystemPopupDismissListener implements View.OnClickListener {
	final SystemMessagePopup popup;

	SystemPopupDismissListener(SystemMessagePopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
