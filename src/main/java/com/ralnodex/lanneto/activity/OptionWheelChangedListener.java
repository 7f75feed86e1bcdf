/*
 * On each sex wheel change, reads the text at the wheel's current item from the popup's adapter
 * and stores it as the activity's pending sexSelected. It then asks the activity to highlight that
 * text in the adapter.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * 设置轮盘变化监听器
 */
class OptionWheelChangedListener implements OnWheelChangedListener {
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String currentText = (String) popup.adapter.getItemText(wheel.getCurrentItem());
		popup.activity.sexSelected = currentText;
		popup.activity.highlightSelected(currentText, popup.adapter);
	}

	/**
	 * 性别选择器
	 */
	final SexPickerPopup popup;

	OptionWheelChangedListener(SexPickerPopup sexpickerpopup) {
		this.popup = sexpickerpopup;
	}
}
