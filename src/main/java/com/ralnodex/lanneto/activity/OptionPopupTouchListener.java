/*
 * For the sex picker, an ACTION_UP above the top of the pop_layout view resets the activity's
 * sexSelected to defaultSex, discarding unconfirmed wheel changes, and dismisses the popup. Every
 * touch is consumed.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

/**
 * 添加弹出窗口的触摸监听器
 */
class OptionPopupTouchListener implements View.OnTouchListener {
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.popupView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.activity.sexSelected = popup.activity.defaultSex;
				
				popup.dismiss();
			}
		}
		return true;
	}
	/**
	 * 性别选择器
	 */
	final SexPickerPopup popup;

	OptionPopupTouchListener(SexPickerPopup sexpickerpopup) {
		this.popup = sexpickerpopup;
	}
}
