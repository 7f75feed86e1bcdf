/*
 * Listener for the city wheel. On each change it reads the item now under the wheel from
 * tabBarRight, stores it as the activity's defaultCity and highlights it. The done button later
 * applies defaultCity.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

class YueBanCityChangeListener implements OnWheelChangedListener {
	
	/** 父Popup */
	final YueBanAddressPickerPopup picker;

	YueBanCityChangeListener(YueBanAddressPickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String selectedItem = (String) picker.activity.tabBarRight.getItemText(
				wheel.getCurrentItem());
		picker.activity.defaultCity = selectedItem;
		picker.activity.highlightTab(selectedItem, picker.activity.tabBarRight);
	}
}
