/*
 * Confirm handler for the address picker. It writes the activity's current province and city to
 * the address field with a space between them, so "A" and "B" become "A B", and then closes the
 * popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class AddressConfirmListener implements View.OnClickListener {

	final AddressPickerPopup popup;
	AddressConfirmListener(AddressPickerPopup a){
		popup=a;
	}
	
	//设置选择结果
	@Override
	public void onClick(View v) {


		popup.activity.addressText.setText(popup.activity.defaultProvince + " "
				+ popup.activity.defaultCity);
		
		popup.dismiss();

	}

}
