/*
 * Re-applies the highlight for the item at the wheel's current position once scrolling stops,
 * without touching maritalSelected; the start of scrolling is ignored. Recording the selection is
 * left to the change listener.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * 婚恋状态轮盘滑动监听器
 * 
 */
class MaritalStatusWheelScrollListener implements OnWheelScrollListener {

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String) picker.adapter.getItemText(wheel.getCurrentItem());
		picker.activity.highlightSelected(currentText, picker.adapter);

	}

	/**
	 * 婚恋状态选择器
	 */
	final MaritalStatusPickerPopup picker;

	MaritalStatusWheelScrollListener(MaritalStatusPickerPopup pickerpopup) {
		this.picker = pickerpopup;
	}
}
