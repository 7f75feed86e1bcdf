/*
 * Change listener for the province wheel. It stores and highlights the new province, then loads
 * that province's cities from cityMap into the activity. It rebuilds tabBarRight over the new list
 * at index 0 and sets it on the city wheel at its first item. defaultCity is not changed here.
 */
package com.ralnodex.lanneto.activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;

class YueBanProvinceChangeListener implements OnWheelChangedListener {

	/** 父Popup */
	final YueBanAddressPickerPopup picker;

	YueBanProvinceChangeListener(YueBanAddressPickerPopup picker) {
		this.picker = picker;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String selectedItem = (String) picker.activity.tabBarLeft.getItemText(
				wheel.getCurrentItem());
		picker.activity.defaultProvince = selectedItem;
		picker.activity.highlightTab(selectedItem, picker.activity.tabBarLeft);
		// A province missing from cityMap yields null, which is passed on to setCityList.
		ArrayList<String> mCurrentCityNames = picker.activity.cityMap.get(selectedItem);
		picker.activity.setCityList(mCurrentCityNames);

		// The city adapter is replaced, not updated, because each adapter is built over a list and
		// a starting index; here the index is 0.
		picker.activity.tabBarRight = new YueBanWheelAdapter(picker.activity, picker.activity, picker.activity.currentCityNames,
				0, picker.textSize, picker.itemPadding);

		picker.cityWheel.setVisibleItems(5);
		picker.cityWheel.setViewAdapter(picker.activity.tabBarRight);
		picker.cityWheel.setCurrentItem(0);
	}

}
