/*
 * Bottom popup with two linked wheels for picking a province and a city, which reads and writes
 * the selection state held on the publishing activity. The constructor builds the province
 * adapter, loads the city names for the current province and builds the city adapter. It then sets
 * the position of both wheels and only after that attaches the change and scroll listeners. Those
 * listeners, the confirm and cancel buttons and the outside-touch handler all reach the activity
 * and cityWheel through this object.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class AddressPickerPopup extends PopupWindow {

	/**
	 * Font size and padding for wheel items. They are package-visible so ProvinceChangeListener
	 * can build a city adapter that matches.
	 */
	int textSize = 16;
	int itemPadding = 10;
    final YueBanPublishYueBanActivity activity;
    View contentView;
	private WheelView provinceWheel;// 省wheel
	/**
	 * Package-visible because ProvinceChangeListener swaps its adapter when the province changes.
	 */
	WheelView cityWheel;// 市wheel
	
	public AddressPickerPopup(YueBanPublishYueBanActivity ac, Activity context) {
		super(context);
		activity = ac;
		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.input_address, null);

		// 滚轮控件
		provinceWheel = (WheelView) contentView
				.findViewById(R.id.input_province_wheel);
		cityWheel = (WheelView) contentView
				.findViewById(R.id.input_city_wheel);

		TextView address_confirm = (TextView) contentView
				.findViewById(R.id.address_picker_confim);
		TextView address_cancle = (TextView) contentView
				.findViewById(R.id.address_picker_cancle);

		// 省滚轮
		activity.provinceWheelAdapter = new ArrayWheelAdapter(activity, context,
				activity.provinceNames, activity.findProvinceIndex(activity.defaultProvince),
				textSize, itemPadding);

		provinceWheel.setVisibleItems(5);
		provinceWheel.setViewAdapter(activity.provinceWheelAdapter);
		provinceWheel.setCurrentItem(activity.findProvinceIndex(activity.defaultProvince));
		
		// Must run before the city adapter is built, so that cityNames holds the cities of the
		// default province when that adapter is created over it.
		activity.updateCityList(activity.cityMap
				.get(activity.defaultProvince));

		// 市滚轮
		activity.cityWheelAdapter = new ArrayWheelAdapter(activity, context,
				activity.cityNames, activity.findCityIndex(activity.defaultCity),
				textSize, itemPadding);

		cityWheel.setVisibleItems(5);
		cityWheel.setViewAdapter(activity.cityWheelAdapter);
		cityWheel.setCurrentItem(activity.findCityIndex(activity.defaultCity));
		
		// Listeners are added after both setCurrentItem calls, so setting the wheel positions
		// above cannot trigger them. A province change event at that point would reset the city
		// wheel to its first item.
		provinceWheel.addChangingListener(new ProvinceChangeListener(this));
		provinceWheel.addScrollingListener(new ProvinceScrollListener(this));
		
		cityWheel.addChangingListener(new CityChangeListener(this));
		cityWheel.addScrollingListener(new CityScrollListener(this));


		address_confirm.setOnClickListener(new AddressConfirmListener(this));
		
		address_cancle.setOnClickListener(new AddressCancelListener(this));

		//设置视图  
		this.setContentView(contentView);
		//设置弹窗出现和消失的动画  
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimationBottomPopup);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		
		contentView.setOnTouchListener(new AddressTouchListener(this));

	}
}
