/*
 * Closes the date picker without copying the selected date into either time field.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class TimePickerCancelListener implements View.OnClickListener{
		
		final TimePickerPopup popup;
		TimePickerCancelListener(TimePickerPopup pop){
			popup=pop;
		}

		@Override
		public void onClick(View v) {
			popup.dismiss();
		}
	
}
