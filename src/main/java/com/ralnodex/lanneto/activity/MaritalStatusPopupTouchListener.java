/*
 * Treats an ACTION_UP above the top of pop_layout as cancelling the marital picker. It resets the
 * activity's maritalSelected to defaultMarital, discarding unconfirmed wheel changes, then
 * dismisses the popup. Every touch is consumed by returning true.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

/**
 * 添加弹出窗口的触摸监听器
 */
class MaritalStatusPopupTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = picker.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				picker.activity.maritalSelected = picker.activity.defaultMarital;
				picker.dismiss();
			}
		}
		return true;
	}

	/**
	 * 婚恋状态选择器
	 */
	final MaritalStatusPickerPopup picker;

	MaritalStatusPopupTouchListener(MaritalStatusPickerPopup pickerpopup) {
		this.picker = pickerpopup;
	}
}
