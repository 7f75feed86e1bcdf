/*
 * Closes the destination picker without copying the selection into the destination field.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class CityPickerCancelListener implements View.OnClickListener{
	
	final CityPickerPopup popup;
	CityPickerCancelListener(CityPickerPopup pop){
		popup=pop;
	}

	@Override
	public void onClick(View v) {
		
		popup.dismiss();

	}
}
