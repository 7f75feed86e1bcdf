/*
 * Handles touches on the date picker's content view. Releasing a touch above the pop_layout panel
 * writes selectedTimeText to the field chosen by timeType and closes the popup, just as the
 * confirm button does. Every touch is consumed.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.R;

class TimePickerTouchListener implements View.OnTouchListener{
		
		final TimePickerPopup popup;
		TimePickerTouchListener(TimePickerPopup pop){
			popup=pop;
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int height = popup.contentView.findViewById(R.id.pop_layout)
					.getTop();
			int y = (int) event.getY();
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (y < height) {
					// timeType 1 writes leaveTimeText and timeType 2 writes goTimeText. A null or
					// empty text only closes the popup, and other timeType values leave it open.
					if (popup.activity.timeType == 1) {
						if (popup.activity.selectedTimeText != null
								&& !popup.activity.selectedTimeText
										.equals("")) {
							popup.activity.leaveTimeText
									.setText(popup.activity.selectedTimeText);
						}
						popup.dismiss();
					}
					if (popup.activity.timeType == 2) {
						if (popup.activity.selectedTimeText != null
								&& !popup.activity.selectedTimeText
										.equals("")) {
							popup.activity.goTimeText
									.setText(popup.activity.selectedTimeText);
						}
						popup.dismiss();
					}
				}
			}
			return true;
		}
	
}
