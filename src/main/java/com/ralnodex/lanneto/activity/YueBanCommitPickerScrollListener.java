/*
 * Scroll listener for the age wheel. When scrolling stops, it re-highlights the item under the
 * wheel without changing defaultAge. Scroll start is ignored.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class YueBanCommitPickerScrollListener implements OnWheelScrollListener {
	
	/** 父Popup */
	final YueBanCommitSinglePickerPopup picker;
	
	YueBanCommitPickerScrollListener(YueBanCommitSinglePickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String selectedItem = (String) picker.wheelAdapter.getItemText(wheel.getCurrentItem());
		picker.activity.highlightAgeOption(selectedItem, picker.wheelAdapter);
	}
}
