/*
 * Click handler for the address picker's cancel button; it only closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class YueBanAddressCancelListener implements View.OnClickListener {
	
	/** 父Popup */
	final YueBanAddressPickerPopup picker;

	YueBanAddressCancelListener(YueBanAddressPickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.dismiss();
	}
}
