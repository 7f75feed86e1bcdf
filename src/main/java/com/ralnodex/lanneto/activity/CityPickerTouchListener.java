/*
 * Dismisses the destination popup when a touch is released above the top of its pop_layout panel,
 * measured in content-view coordinates. It returns true so the content view consumes all its
 * touches.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class CityPickerTouchListener implements View.OnTouchListener{
	
	final CityPickerPopup popup;
	CityPickerTouchListener(CityPickerPopup pop){
		popup=pop;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
