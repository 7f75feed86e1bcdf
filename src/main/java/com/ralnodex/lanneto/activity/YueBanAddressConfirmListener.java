/*
 * Click handler for the picker's done button. It shows the activity's defaultCity, which the city
 * wheel listener keeps current, then applies it and closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class YueBanAddressConfirmListener implements View.OnClickListener {
	
	/** 父Popup */
	final YueBanAddressPickerPopup picker;

	YueBanAddressConfirmListener(YueBanAddressPickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		picker.activity.titleView.setText(picker.activity.defaultCity);
		picker.activity.applyCitySelection(picker.activity.defaultCity);
		picker.dismiss();
	}
}
