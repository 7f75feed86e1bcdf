/*
 * Bottom popup with one wheel for picking a destination from the activity's destinationNames list.
 * The constructor wires the confirm and cancel buttons, fills the wheel and sets its position. It
 * then attaches change and scroll listeners that record and highlight the chosen item, and sets
 * the window size, focus, animation, background and outside-touch handler.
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

@SuppressLint("InflateParams")
public class CityPickerPopup extends PopupWindow {


	private int textSize = 16;
	private int itemPadding = 10;

	/**
	 * Read by the change and scroll listeners. It stays null when there are no destination names.
	 */
	ArrayWheelAdapter wheelAdapter;		
	private WheelView wheel;					
	final YueBanPublishYueBanActivity activity;
	View contentView;
	
	public CityPickerPopup(YueBanPublishYueBanActivity ac, Activity context) {
		super(context);
		activity = ac;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.input_city, null);

		wheel = (WheelView) contentView.findViewById(R.id.input_wheel);
		TextView city_confirm = (TextView) contentView
				.findViewById(R.id.city_picker_confim);
		TextView city_cancle = (TextView) contentView
				.findViewById(R.id.city_picker_cancle);

	
		city_confirm.setOnClickListener(new CityPickerConfirmListener(this));

		city_cancle.setOnClickListener(new CityPickerCancelListener(this));

	
		// With no names the wheel gets no adapter and no starting position, but the listeners
		// below are still attached.
		if (activity.destinationNames != null && activity.destinationNames.size() != 0) {
			wheelAdapter = new ArrayWheelAdapter(activity, activity,
					activity.destinationNames, activity.findDestinationIndex(activity.defaultDestination),
					textSize, itemPadding);
			wheel.setVisibleItems(5);
			wheel.setViewAdapter(wheelAdapter);
			wheel.setCurrentItem(activity.findDestinationIndex(activity.defaultDestination));
		}
		// Added after setCurrentItem, so setting the starting position above cannot fire this
		// listener.
		wheel.addChangingListener(new CityPickerChangeListener(this));


		wheel.addScrollingListener(new CityPickerScrollListener(this));

		// 设置视图
		this.setContentView(contentView);
		// 设置弹窗出现和消失的动画
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimationBottomPopup);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

		contentView.setOnTouchListener(new CityPickerTouchListener(this));

	}

}
