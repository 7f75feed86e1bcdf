/*
 * When the province wheel changes, records the new province, highlights it and loads that
 * province's cities into cityNames. It then gives the city wheel a new adapter that starts at the
 * first city.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;

class ProvinceChangeListener implements OnWheelChangedListener {

	final AddressPickerPopup popup;
	ProvinceChangeListener(AddressPickerPopup a){
		popup=a;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		

		String currentText = (String) popup.activity.provinceWheelAdapter.getItemText(wheel.getCurrentItem());
		
		popup.activity.defaultProvince=currentText;
		
		popup.activity.highlightSelected(currentText, popup.activity.provinceWheelAdapter);
		ArrayList<String> cityList = popup.activity.cityMap.get(popup.activity.defaultProvince);
		popup.activity.updateCityList(cityList);
		// Index 0 here and setCurrentItem(0) below put the city wheel on its first city.
		// defaultCity is written only by CityChangeListener.
		popup.activity.cityWheelAdapter = new ArrayWheelAdapter(popup.activity, popup.activity, popup.activity.cityNames,
				0, popup.textSize, popup.itemPadding);

		popup.cityWheel.setVisibleItems(5);
		popup.cityWheel.setViewAdapter(popup.activity.cityWheelAdapter);
		popup.cityWheel.setCurrentItem(0);
	}

}
