/*
 * Re-applies the highlight for the sex wheel's current item once scrolling stops, leaving
 * sexSelected to the change listener; the start of scrolling is ignored.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * 轮盘滑动监听器
 */
class OptionWheelScrollListener implements OnWheelScrollListener {

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String) popup.adapter.getItemText(wheel.getCurrentItem());
		popup.activity.highlightSelected(currentText, popup.adapter);

	}
	
	/**
	 * 性别选择器
	 */
	final SexPickerPopup popup;

	OptionWheelScrollListener(SexPickerPopup sexpickerpopup) {
		this.popup = sexpickerpopup;
		
	}
}
