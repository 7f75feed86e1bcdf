/*
 * Click handler that closes the address picker popup without writing anything back to the
 * activity.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class AddressCancelListener implements View.OnClickListener {

	final AddressPickerPopup popup;
	AddressCancelListener(AddressPickerPopup a){
		popup=a;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();		
	}
}
