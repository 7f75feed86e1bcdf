package com.ralnodex.lanneto.teamup;

import android.view.View;

class ReadPopupDismissListener implements View.OnClickListener {
final	ReadMessagePopup popup;

	ReadPopupDismissListener(ReadMessagePopup popup) {
		this.popup = popup;
	}


	@Override
	public void onClick(View v) {
		popup.dismiss();
	}

}
