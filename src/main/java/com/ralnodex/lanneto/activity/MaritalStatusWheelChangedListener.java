/*
 * On each wheel change, reads the text at the wheel's current item from the popup's adapter and
 * stores it as the activity's pending maritalSelected. It then asks the activity to highlight that
 * text; confirming or cancelling later decides whether the choice is kept.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * 婚恋状态轮盘变化的回调函数
 */
class MaritalStatusWheelChangedListener implements OnWheelChangedListener {

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String currentText = (String) picker.adapter.getItemText(wheel.getCurrentItem());
		picker.activity.maritalSelected = currentText;
		picker.activity.highlightSelected(currentText, picker.adapter);

	}

	/**
	 * 婚恋状态选择器
	 */
	final MaritalStatusPickerPopup picker;

	MaritalStatusWheelChangedListener(MaritalStatusPickerPopup pickerpopup) {
		this.picker = pickerpopup;
	}
}
