/*
 * Builds a bottom popup with a single string wheel listing activity.maritalOptions, starting at
 * the activity's index for the current maritalSelected. While scrolling, the change and scroll
 * listeners update the activity's pending selection and highlight. The confirm button commits
 * through MaritalStatusConfirmClickListener, and a tap above pop_layout reverts to the default.
 * The adapter field is shared with those listeners so they can read item text.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * 婚恋状态选择器
 * 
 */
public class MaritalStatusPickerPopup extends PopupWindow {

	/**
	 * 个人设置页面activity
	 */
	final ShoppingVipPersonalSettingsActivity activity;

	/**
	 * 内容
	 */
	View contentView;

	/**
	 * Builds a five-row wheel from activity.maritalOptions, starting at the current status.
	 */
	public MaritalStatusPickerPopup(ShoppingVipPersonalSettingsActivity activity, Activity context) {

		super(context);
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.popup_wheel, null);

		wheelView = (WheelView) contentView.findViewById(R.id.optionWheel);
		Button confirm = (Button) contentView.findViewById(R.id.confirm);
		confirm.setOnClickListener(new MaritalStatusConfirmClickListener(this));
		// The adapter gets the same start index as the wheel, plus the text size 16 and padding
		// 10; those field initialisers run before this constructor body, so the values are already
		// set.
		adapter = new StringWheelAdapter3(activity, activity, activity.maritalOptions, activity.indexOfMarital(activity.maritalSelected), itemTextSize, itemPadding);
		wheelView.setVisibleItems(5);
		wheelView.setViewAdapter(adapter);
		wheelView.setCurrentItem(activity.indexOfMarital(activity.maritalSelected));
		// Changes record the pending selection, and the end of a scroll only refreshes the
		// highlight.
		wheelView.addChangingListener(new MaritalStatusWheelChangedListener(this));
		wheelView.addScrollingListener(new MaritalStatusWheelScrollListener(this));
		// 底部面板大小
		Display display = context.getWindowManager().getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();

		this.setContentView(contentView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);

		this.setAnimationStyle(R.style.anim_popup_dir);
		// A translucent black background (alpha 0xb0) fills the popup, where the birthday picker
		// dims the activity window instead.
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

		// An ACTION_UP above pop_layout cancels the choice and closes the popup.
		contentView.setOnTouchListener(new MaritalStatusPopupTouchListener(this));
	}

	/**
	 * 字符串滑轮适配器
	 */
	StringWheelAdapter3 adapter;

	/**
	 * 轮盘
	 */
	private WheelView wheelView;

	/**
	 * 字号
	 */
	private int itemTextSize = 16;

	/**
	 * padding
	 */
	private int itemPadding = 10;
}
