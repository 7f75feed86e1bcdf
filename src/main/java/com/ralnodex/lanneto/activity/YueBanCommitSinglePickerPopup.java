/*
 * Bottom popup with one wheel listing the activity's ageList, starting at the position of
 * defaultAge. Turning the wheel writes defaultAge through YueBanCommitPickerChangeListener. The
 * done button copies it to ageView through YueBanCommitPickerConfirmListener. The scroll listener
 * only refreshes the highlight. Window settings match the address picker: full width, wrapped
 * height, focusable, bottom animation, and a translucent backdrop. Touches on the content view go
 * to OutsideTouchDismissListener.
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

/**
 * 约伴发布页的单列选择弹窗
 */
public class YueBanCommitSinglePickerPopup extends PopupWindow {
	
	/** 父Activity */
	final YueBanCommitActivity activity;

	private int textSize = 16;
	private int itemPadding = 10;

	private WheelView wheel;
	
	/**
	 * Package-visible field holding the inflated popup layout.
	 */
	View contentView;

	/**
	 * Package-visible so the three wheel listeners can read item texts and pass the adapter to
	 * highlightAgeOption.
	 */
	YueBanCommitWheelAdapter wheelAdapter;

	@SuppressLint("InflateParams")
	public YueBanCommitSinglePickerPopup(YueBanCommitActivity activity, Activity context) {
		super(context);
		this.activity = activity;

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		contentView = inflater.inflate(R.layout.popup_window_wheelview_yueban, null);

		wheel = (WheelView) contentView.findViewById(R.id.single_wheel);
		TextView btnCommit = (TextView) contentView
				.findViewById(R.id.btnSingleDone);

		// setDefaultPosition gives both the adapter's current index and the wheel position, so the two
		// agree.
		wheelAdapter = new YueBanCommitWheelAdapter(
				activity,
				activity,
				activity.ageList,
				activity.setDefaultPosition(activity.defaultAge),
				textSize,
				itemPadding);

		wheel.setVisibleItems(5);
		wheel.setViewAdapter(wheelAdapter);
		wheel.setCurrentItem(activity.setDefaultPosition(activity.defaultAge));

		wheel.addChangingListener(new YueBanCommitPickerChangeListener(this));

		wheel.addScrollingListener(new YueBanCommitPickerScrollListener(this));

		// 单击事件
		btnCommit.setOnClickListener(new YueBanCommitPickerConfirmListener(this));

		// 弹窗布局的设置
		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// Semi-transparent black backdrop, given as an ARGB value.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);

		contentView.setOnTouchListener(new OutsideTouchDismissListener(this));
	}

}
