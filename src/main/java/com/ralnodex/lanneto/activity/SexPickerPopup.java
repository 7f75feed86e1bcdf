/*
 * Builds the bottom sex picker: it inflates the shared wheel layout, fills the wheel from
 * activity.sexOptions at the index of activity.sexSelected, and wires the confirm button to
 * SexConfirmListener. Change, scroll and touch events go to OptionWheelChangedListener,
 * OptionWheelScrollListener and OptionPopupTouchListener, each of which is given this popup.
 */
package com.ralnodex.lanneto.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.views.WheelView;

/**
 * popupView, adapter and activity are package-visible so that the listeners handed this popup can
 * reach them.
 */
public class SexPickerPopup extends PopupWindow {

	View popupView;
	private WheelView wheelView;
	StringWheelAdapter3 adapter;
	final ShoppingVipPersonalSettingsActivity activity;

	private int itemTextSize = 16;
	private int itemPadding = 10;

	public SexPickerPopup(ShoppingVipPersonalSettingsActivity activity, Activity ctxAct) {
		super(ctxAct);
		this.activity = activity;

		LayoutInflater inflater = (LayoutInflater) ctxAct
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.time_wv_stringwheelpop, null);

		wheelView = (WheelView) popupView.findViewById(R.id.wheel_picker);
		Button btn_confirm = (Button) popupView.findViewById(R.id.btn_confirm);

		btn_confirm.setOnClickListener(new SexConfirmListener(this));
		// The starting index from indexOfSex is given to both the adapter and the wheel, so the
		// wheel opens on the current label.
		adapter = new StringWheelAdapter3(activity, activity, activity.sexOptions,
				activity.indexOfSex(activity.sexSelected), itemTextSize, itemPadding);
		// Five rows are visible at a time.
		wheelView.setVisibleItems(5);
		wheelView.setViewAdapter(adapter);
		wheelView.setCurrentItem(activity.indexOfSex(activity.sexSelected));

		wheelView.addChangingListener(new OptionWheelChangedListener(this));
		wheelView.addScrollingListener(new OptionWheelScrollListener(this));
		int h = ctxAct.getWindowManager().getDefaultDisplay().getHeight();
		int w = ctxAct.getWindowManager().getDefaultDisplay().getWidth();

		this.setContentView(popupView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes input focus while it is shown.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		// Black with alpha 0xb0, about 69 percent opaque.
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

		popupView.setOnTouchListener(new OptionPopupTouchListener(this));
	}
}
