/*
 * Touch handler on the picker's root view that closes the popup when a touch ends above the top of
 * choose_city_layout.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class YueBanAddressTouchListener implements View.OnTouchListener {
	
	/** 父Popup */
	final YueBanAddressPickerPopup picker;

	YueBanAddressTouchListener(YueBanAddressPickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The layout's top, in the root view's coordinates, is the limit: with a top of 300,
		// lifting at y 120 closes the popup, and lifting at y 400 does not.
		int height = picker.contentView.findViewById(R.id.choose_city_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				picker.dismiss();
			}
		}
		// Every touch is consumed, whether or not it closes the popup.
		return true;
	}
}
