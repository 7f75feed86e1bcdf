/*
 * Dismisses the birthday picker when a finger lifts above the top edge of its pop_layout view,
 * measured in content-view coordinates; every touch is consumed by returning true.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

/**
 * 添加弹出窗口的触摸监听器
 */
class BirthdayPopupTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = picker.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				picker.dismiss();
			}
		}
		return true;
	}

	/**
	 * 生日选择器
	 */
	final BirthdayPickerPopup picker;

	BirthdayPopupTouchListener(BirthdayPickerPopup pickerpopup) {
		this.picker = pickerpopup;
	}
}
