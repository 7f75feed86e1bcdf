/*
 * When the city wheel stops scrolling, highlights the item it landed on again in the activity's
 * cityWheelAdapter. It does not change defaultCity, which CityChangeListener keeps.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CityScrollListener implements OnWheelScrollListener {

	final AddressPickerPopup popup;
	CityScrollListener(AddressPickerPopup a){
		popup=a;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String currentText = (String) popup.activity.cityWheelAdapter.getItemText(wheel
				.getCurrentItem());
		popup.activity.highlightSelected(currentText,popup.activity.cityWheelAdapter);
	}

}
