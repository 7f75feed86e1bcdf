/*
 * Bottom popup with two linked wheels, provinces on the left and the chosen province's cities on
 * the right. The wheels are built from the activity's provinceNames and cityMap. The constructor
 * creates both adapters and stores them on the activity as tabBarLeft and tabBarRight. It
 * positions the wheels at defaultProvince and defaultCity, then attaches the listeners. The change
 * listeners write the selection back to the activity. YueBanProvinceChangeListener replaces
 * tabBarRight and the city wheel's adapter when the province changes. The done button copies
 * defaultCity to the title, the cancel button just closes the popup, and a touch listener closes
 * the popup when a finger lifts above the wheel area.
 */
package com.ralnodex.lanneto.activity;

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

/**
 * 地址选择弹窗
 */
public class YueBanAddressPickerPopup extends PopupWindow {

	/** 父Activity */
	final YueBanActivity activity;

	/**
	 * textSize and itemPadding are package-visible because YueBanProvinceChangeListener reuses
	 * them when it rebuilds the city adapter.
	 */
	int textSize = 16;
	int itemPadding = 10;

	/**
	 * Kept so YueBanAddressTouchListener can find choose_city_layout for its dismiss check.
	 */
	View contentView;

	private WheelView provinceWheel;
	/**
	 * Package-visible so the province listener can swap its adapter and reset its position.
	 */
	WheelView cityWheel;

	public YueBanAddressPickerPopup(YueBanActivity activity, Activity context) {
		super(context);
		this.activity = activity;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.activity_address_picker, null);

		provinceWheel = (WheelView) contentView
				.findViewById(R.id.tab_left_tbl);
		cityWheel = (WheelView) contentView
				.findViewById(R.id.tab_right_tbl);
		TextView txtDone = (TextView) contentView
				.findViewById(R.id.txt_popupwindow_done);
		TextView txtCancel = (TextView) contentView
				.findViewById(R.id.txt_popupwindow_Cancel);

		// Without a province list, neither wheel gets an adapter, but the listeners below are
		// still attached.
		if (activity.provinceNames != null) {
			activity.tabBarLeft = new YueBanWheelAdapter(activity, context,
					activity.provinceNames, activity.indexOfProvince(activity.defaultProvince),
					textSize, itemPadding);

			provinceWheel.setVisibleItems(5);

			provinceWheel.setViewAdapter(activity.tabBarLeft);
			provinceWheel.setCurrentItem(activity.indexOfProvince(activity.defaultProvince));
			// setCityList is called with the default province's cities before the right adapter is
			// built from activity.currentCityNames.
			activity.setCityList(activity.cityMap
					.get(activity.defaultProvince));
			activity.tabBarRight = new YueBanWheelAdapter(activity, context,
					activity.currentCityNames, activity.indexOfCity(activity.defaultCity),
					textSize, itemPadding);

			cityWheel.setVisibleItems(5);
			cityWheel.setViewAdapter(activity.tabBarRight);
			cityWheel.setCurrentItem(activity.indexOfCity(activity.defaultCity));

		}

		provinceWheel.addChangingListener(new YueBanProvinceChangeListener(this));

		provinceWheel.addScrollingListener(new YueBanProvinceScrollListener(this));

		cityWheel
				.addChangingListener(new YueBanCityChangeListener(this));

		cityWheel.addScrollingListener(new YueBanCityScrollListener(this));

		txtDone.setOnClickListener(new YueBanAddressConfirmListener(this));
		txtCancel.setOnClickListener(new YueBanAddressCancelListener(this));

		// 设置弹窗的布局界面
		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup receives key input while shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// Semi-transparent black backdrop, given as an ARGB value.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		contentView.setOnTouchListener(new YueBanAddressTouchListener(this));

	}

}
