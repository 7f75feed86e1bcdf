/*
 * Closes the address popup when a touch on its content view is released above the pop_layout
 * panel. It consumes every touch that reaches that view.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class AddressTouchListener implements View.OnTouchListener {

	final AddressPickerPopup popup;
	AddressTouchListener(AddressPickerPopup a){
		popup=a;
	}
	
	//判断是否在弹窗周围点击
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Coordinates are relative to the content view. With the panel top at 400, a release
			// at y 250 dismisses the popup and a release at 500 does not.
			if (y < height) {
				popup.dismiss();
			}
		}

		return true;
	}

}
