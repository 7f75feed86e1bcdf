/*
 * After the province wheel stops scrolling, highlights its centred item again. The city list and
 * defaultProvince are handled by ProvinceChangeListener, and the start callback is empty.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class ProvinceScrollListener implements OnWheelScrollListener {

	final AddressPickerPopup popup;
	ProvinceScrollListener(AddressPickerPopup a){
		popup=a;
	}
    
	
	@Override
	public void onScrollingStarted(WheelView wheel) {
		
		

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String) popup.activity.provinceWheelAdapter.getItemText(wheel.getCurrentItem());
		
		popup.activity.highlightSelected(currentText, popup.activity.provinceWheelAdapter);
		
	}

}
