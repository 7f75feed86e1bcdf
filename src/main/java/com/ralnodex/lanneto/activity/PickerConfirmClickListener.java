/*
 * On confirm, writes the chosen province, city and district into regionText with no separator, so
 * "A", "B" and "C" give "ABC". It then closes the popup.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 地区确认监听器
 *
 */
class PickerConfirmClickListener implements View.OnClickListener {

	final RegionPickerPopup popup;
	
	PickerConfirmClickListener(RegionPickerPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public void onClick(View v) {
		
		if(!NetworkUtils.isFastDoubleClick()) {
			popup.activity.regionText.setText(popup.activity.province + popup.activity.city + popup.activity.district);
			popup.dismiss();
		}
		
	}
	
}
