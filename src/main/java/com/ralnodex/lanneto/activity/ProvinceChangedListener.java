/*
 * Runs when the province wheel changes. It stores the province and restyles the wheel. It then
 * rebuilds both the city wheel and the district wheel, each reset to its first entry.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * 省变更监听
 */
class ProvinceChangedListener implements OnWheelChangedListener {

	final RegionPickerPopup popup;
	private final Activity activity;
	
	ProvinceChangedListener(RegionPickerPopup popup, Activity activity) {
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		String province = (String) (popup.provinceAdapter.getItemText(wheel.getCurrentItem()));
		popup.activity.province = province;
		popup.activity.updateTabStyle(province, popup.provinceAdapter);
		// 尤其要注意参数识别新建对象或参数
		ArrayList<String> cities = popup.activity.cityMap.get(province);
		popup.activity.setCities(cities);
		// This adapter is given activity.cityList, so setCities runs before it is built. The same
		// order holds for setDistricts below.
		popup.cityAdapter = new AddressWheelAdapter(popup.activity, activity, popup.activity.cityList, 0, popup.maxTextSize, popup.minTextSize);
		popup.cityWheel.setVisibleItems(5);
		popup.cityWheel.setViewAdapter(popup.cityAdapter);
		//这里不再判断是否需要重新for-in自己的城市，保持不变也可行
		popup.cityWheel.setCurrentItem(0);
		
		
		// Districts come from the province's first city, matching the city wheel reset to item 0.
		// Every province in cityMap therefore needs at least one city.
		ArrayList<String> districts = popup.activity.districtMap.get(cities.get(0));
		popup.activity.setDistricts(districts);
		popup.districtAdapter = new AddressWheelAdapter(popup.activity, activity, popup.activity.districtList, 0, popup.maxTextSize, popup.minTextSize);
		popup.districtWheel.setVisibleItems(5);
		popup.districtWheel.setViewAdapter(popup.districtAdapter);
		//这里不再判断是否需要重新for-in自己的街道，保持不变也可行
		popup.districtWheel.setCurrentItem(0);
	}
	
}
