/*
 * Change listener for the age wheel. It reads the current item's text from the popup's adapter,
 * stores it as the activity's defaultAge, and highlights it. The done button later copies that
 * value.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class YueBanCommitPickerChangeListener implements OnWheelChangedListener {
	
	/** 父Popup */
	final YueBanCommitSinglePickerPopup picker;
	
	YueBanCommitPickerChangeListener(YueBanCommitSinglePickerPopup picker) {
		this.picker = picker;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String selectedItem = (String) picker.wheelAdapter.getItemText(wheel.getCurrentItem());
		picker.activity.defaultAge = selectedItem;
		picker.activity.highlightAgeOption(selectedItem, picker.wheelAdapter);
	}
	
}
