/*
 * Copies the last destination stored by the wheel change listener into the activity's destination
 * field, then closes the picker.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class CityPickerConfirmListener implements View.OnClickListener{
		
		final CityPickerPopup popup;
		CityPickerConfirmListener(CityPickerPopup pop){
			popup=pop;
		}

		@Override
		public void onClick(View v) {
			popup.activity.destinationText.setText(popup.activity.defaultDestination);
			
			popup.dismiss();
		}
	
}
