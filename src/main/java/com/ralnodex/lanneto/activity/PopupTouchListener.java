/*
 * Dismisses the group popup when a finger lifts above the top of its inner layout, and consumes
 * every touch handed to the content view.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;
import com.ralnodex.lanneto.R;

class PopupTouchListener implements View.OnTouchListener {

	PopupTouchListener(GroupPopupWindow popup){
		this.popup = popup;
	}

	final GroupPopupWindow popup;
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int height = popup.contentView.findViewById(R.id.pop_layout_01e3)
				.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// For example, with the layout's top at 200 a lift at y 150 dismisses the popup, while
			// a lift at y 250 keeps it open.
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}

}
