/*
 * Scroll listener for the province wheel. When scrolling stops, it re-highlights the item under
 * the wheel without changing the selection. Scroll start is ignored.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class YueBanProvinceScrollListener implements OnWheelScrollListener {

	/** 父Popup */
	final YueBanAddressPickerPopup picker;

	YueBanProvinceScrollListener(YueBanAddressPickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String selectedItem = (String) picker.activity.tabBarLeft.getItemText(
				wheel.getCurrentItem());
		picker.activity.highlightTab(selectedItem, picker.activity.tabBarLeft);
	}
}
