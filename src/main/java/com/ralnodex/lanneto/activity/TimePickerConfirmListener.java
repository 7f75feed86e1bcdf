/*
 * Confirm handler for the date picker. It writes selectedTimeText into the field chosen by
 * timeType and closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class TimePickerConfirmListener  implements View.OnClickListener{
		
		final TimePickerPopup popup;
		TimePickerConfirmListener(TimePickerPopup pop){
			popup=pop;
		}
		@Override
		public void onClick(View v) {
			// timeType 2 fills goTimeText and timeType 1 fills leaveTimeText. A null or empty text
			// leaves the field unchanged but still closes the popup, and any other timeType leaves
			// the popup open.
			if (popup.activity.timeType == 2) {
				if (popup.activity.selectedTimeText != null
						&& !popup.activity.selectedTimeText.equals("")) {
					popup.activity.goTimeText
							.setText(popup.activity.selectedTimeText);
				}
				popup.dismiss();
			}
			if (popup.activity.timeType == 1) {
				if (popup.activity.selectedTimeText != null
						&& !popup.activity.selectedTimeText.equals("")) {
                   popup.activity.leaveTimeText
							.setText(popup.activity.selectedTimeText);
				}
				popup.dismiss();
			}
			
		}
	
}
