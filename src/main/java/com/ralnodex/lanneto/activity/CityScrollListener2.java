/*
 * Restyles the city wheel once a scroll ends. It leaves activity.city alone; CityChangedListener
 * is what stores the city.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelScrollListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class CityScrollListener2 implements OnWheelScrollListener {
	
	final RegionPickerPopup popup;
	
	CityScrollListener2(RegionPickerPopup popup) {
			this.popup = popup;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
		String city = (String) (popup.cityAdapter.getItemText(wheel.getCurrentItem()));
		popup.activity.updateTabStyle(city, popup.cityAdapter);
	}
	
}
