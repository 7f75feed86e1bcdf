/*
 * Done-button handler for the age picker that shows the activity's defaultAge in ageView and
 * closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class YueBanCommitPickerConfirmListener implements View.OnClickListener {
	
	/** 父Popup */
	final YueBanCommitSinglePickerPopup picker;
	
	YueBanCommitPickerConfirmListener(YueBanCommitSinglePickerPopup picker) {
		this.picker = picker;
	}
	
	@Override
	public void onClick(View v) {
		picker.activity.ageView.setText(picker.activity.defaultAge);
		picker.dismiss();
	}
}
