/*
 * When the city wheel's item changes, stores the item now under the wheel as the activity's
 * defaultCity and highlights it, so that confirming shows the latest city.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CityChangeListener implements OnWheelChangedListener {

	final AddressPickerPopup popup;
	CityChangeListener(AddressPickerPopup a){
		popup=a;
	}
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {

		String currentText = (String) popup.activity.cityWheelAdapter
				.getItemText(wheel.getCurrentItem());
		popup.activity.defaultCity=currentText;
		popup.activity.highlightSelected(currentText,popup.activity.cityWheelAdapter);
	}

}
