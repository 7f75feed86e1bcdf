/*
 * Scroll listener for the city wheel. When scrolling stops, it re-highlights the item under the
 * wheel. Unlike the change listener, it leaves defaultCity untouched, and scroll start is ignored.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class YueBanCityScrollListener implements OnWheelScrollListener {
	
	/** 父Popup */
	final YueBanAddressPickerPopup picker;

	YueBanCityScrollListener(YueBanAddressPickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String selectedItem = (String) picker.activity.tabBarRight.getItemText(
				wheel.getCurrentItem());
		picker.activity.highlightTab(selectedItem, picker.activity.tabBarRight);
	}

}
