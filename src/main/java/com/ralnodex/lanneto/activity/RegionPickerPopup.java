/*
 * Builds a bottom popup with three linked wheels, for province, city and district, over the lists
 * kept on ShoppingManageAddressActivity. Each wheel starts at the activity's current province,
 * city and district. Each lower wheel's list comes from cityMap or districtMap, keyed by the level
 * above. The changed listeners rebuild the lower wheels when a higher wheel moves, and the confirm
 * button writes the choice back through PickerConfirmClickListener. The maps must be filled before
 * construction, which OpenRegionPickerClickListener and AddressSubmitTask arrange.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * 选择器弹出层
 */
public class RegionPickerPopup extends PopupWindow {

	final ShoppingManageAddressActivity activity;
	View contentView;
	private WheelView provinceWheel;
	WheelView cityWheel;
	WheelView districtWheel;
	
	AddressWheelAdapter provinceAdapter;
	AddressWheelAdapter cityAdapter;
	AddressWheelAdapter districtAdapter;
	
	/**
	 * These text sizes go to every adapter built here and to the adapters the changed listeners
	 * rebuild.
	 */
	int maxTextSize = 20;
	int minTextSize = 14;
	
	/**
	 * Takes the address screen for its data and a plain Activity for context, inflater and window
	 * manager. The shown callers pass the same object for both.
	 */
	public RegionPickerPopup(final ShoppingManageAddressActivity activity, final Activity activity1) {
		super(activity1);
		this.activity = activity;
		contentView = ((LayoutInflater) activity1
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.region_picker_popup_layout, null);
		provinceWheel = (WheelView) contentView.findViewById(R.id.province_wheel);
		cityWheel = (WheelView) contentView.findViewById(R.id.city_wheel);
		districtWheel = (WheelView) contentView.findViewById(R.id.district_wheel);
		
		Button confirmButton = (Button) contentView.findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(new PickerConfirmClickListener(this));
		
		provinceAdapter = new AddressWheelAdapter(activity, activity1, activity.provinceList, activity.indexOfProvince(activity.province), maxTextSize, minTextSize);
		provinceWheel.setVisibleItems(5);
		provinceWheel.setViewAdapter(provinceAdapter);
		provinceWheel.setCurrentItem(activity.indexOfProvince(activity.province));
		
		// The city list is set for the chosen province before cityAdapter is built, because that
		// adapter is given activity.cityList. Districts follow the same order below.
		activity.setCities(activity.cityMap.get(activity.province));
		cityAdapter = new AddressWheelAdapter(activity, activity1, activity.cityList, activity.indexOfCity(activity.city), maxTextSize, minTextSize);
		cityWheel.setVisibleItems(5);
		cityWheel.setViewAdapter(cityAdapter);
		cityWheel.setCurrentItem(activity.indexOfCity(activity.city));
		
		activity.setDistricts(activity.districtMap.get(activity.city));
		districtAdapter = new AddressWheelAdapter(activity, activity1, activity.districtList, activity.indexOfDistrict(activity.district), maxTextSize, minTextSize);
		districtWheel.setVisibleItems(5);
		districtWheel.setViewAdapter(districtAdapter);
		districtWheel.setCurrentItem(activity.indexOfDistrict(activity.district));

		// Listeners are attached only after the starting positions are set, so setting those
		// positions cannot reach them.
		provinceWheel.addChangingListener(new ProvinceChangedListener(this, activity1));
		provinceWheel.addScrollingListener(new ProvinceScrollListener2(this));
		
		cityWheel.addChangingListener(new CityChangedListener(this, activity1));
		cityWheel.addScrollingListener(new CityScrollListener2(this));

		districtWheel.addChangingListener(new ShoppingWheelChangeListener(this));
		districtWheel.addScrollingListener(new ShoppingWheelScrollListener(this));
		
		activity1.getWindowManager().getDefaultDisplay().getHeight();
		activity1.getWindowManager().getDefaultDisplay().getWidth();
		// 设置弹出窗体的View
		this.setContentView(contentView);
		
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);// 设置pop可获得焦点
		this.setAnimationStyle(R.style.mypopwindow_anim_style);// 设置动画     
		
		// 设置弹出窗体的半透明背景
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		
		contentView.setOnTouchListener(new MenuDismissTouchListener(this));
		
		
	}
	
	
}
