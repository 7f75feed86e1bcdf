/*
 * Dismisses the category popup when a touch on its content ends above the top of the pop_layout
 * view; every touch is consumed.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class PopupOutsideTouchListener implements View.OnTouchListener {
	final CategoryPopupWindow popup;

	PopupOutsideTouchListener(CategoryPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(R.id.pop_layout).getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// For example, with the layout top at 200, lifting at y 150 dismisses the popup, and
			// lifting at y 250 does not.
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}
}
