/*
 * Runs when the city wheel changes. It stores the chosen city on the activity and restyles the
 * wheel. It then rebuilds the district wheel from districtMap for that city and resets it to its
 * first entry.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;

import com.ralnodex.lanneto.wheel.widget.views.OnWheelChangedListener;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;

/**
 * 城市变更监听
 *
 */
class CityChangedListener implements OnWheelChangedListener {

	final RegionPickerPopup popup;
	private final Activity activity;
	
	CityChangedListener(RegionPickerPopup popup, Activity activity) {
		this.popup = popup;
		this.activity = activity;
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// Takes the name from the adapter at the wheel's current item rather than from newValue.
		String city = (String) (popup.cityAdapter.getItemText(wheel.getCurrentItem()));
		popup.activity.city = city;
		popup.activity.updateTabStyle(city, popup.cityAdapter);
		// 尤其要注意参数识别新建对象或参数
		ArrayList<String> districts = popup.activity.districtMap.get(city);
		popup.activity.setDistricts(districts);
		// 请注意：如果不自搞创建一个新的对象，它会不仅会影响界面，还会影响原来的数组源，
		//  一个对象的引用改变或许影响到同一对象的引用
		popup.districtAdapter = new AddressWheelAdapter(popup.activity, activity, popup.activity.districtList, 0, popup.maxTextSize, popup.minTextSize);
		popup.districtWheel.setVisibleItems(5);
		popup.districtWheel.setViewAdapter(popup.districtAdapter);
		//这里不再判断是否需要重新for-in自己的街道，保持不变也可行了
		popup.districtWheel.setCurrentItem(0);
	}
	
}
