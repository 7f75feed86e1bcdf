/*
 * Handles touches on the income popup's content view. A finger lifted above the wheel panel's top
 * edge puts incomeSelected back to defaultIncome and dismisses the popup, leaving incomeValue, the
 * profile and incomeText as they were.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class IncomePopupTouchListener implements View.OnTouchListener {
	final IncomePickerPopup popup;

	IncomePopupTouchListener(IncomePickerPopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		View dayLay = popup.popupView
				.findViewById(R.id.wheel_choice_panel);
		// The panel top and event.getY() are both in popupView coordinates.
		int topY = dayLay.getTop();
		int y = (int) event.getY();
		// A tap above the wheel panel restores the previous choice and closes the popup
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < topY) {
				popup.activity.incomeSelected = popup.activity.defaultIncome;
				popup.dismiss();
			}
		}
		// Returning true claims the gesture from ACTION_DOWN onward, which is what lets the
		// ACTION_UP arrive here.
		return true;
	}
}
