/*
 * Inflates the shared wheel layout and fills the wheel from activity.educationOptions, starting at
 * the index of the current selection. It then registers confirm, changing, scrolling and touch
 * listeners, and each one holds this popup to reach its view, adapter and owning activity. The
 * activity's educationSelected and defaultEducation are the state those four listeners share,
 * which is why popupView and adapter are package-visible.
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
 * Bottom popup with a wheel for choosing education. Wheel changes update activity.educationSelected
 * at once; the confirm button commits them and a tap above the panel reverts them.
 */
public class EducationPickerPopup extends PopupWindow {

	View popupView;
	private WheelView wheelView;
	StringWheelAdapter3 adapter;
	final ShoppingVipPersonalSettingsActivity activity;

	/**
	 * Text size and padding that the adapter applies to each wheel item.
	 */
	private int itemTextSize = 16;
	private int itemPadding = 10;

	public EducationPickerPopup(ShoppingVipPersonalSettingsActivity activity, Activity ctxAct) {
		super(ctxAct);
		this.activity = activity;

		LayoutInflater inflater = (LayoutInflater) ctxAct
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		popupView = inflater.inflate(R.layout.time_wv_stringwheelpop, null);

		wheelView = (WheelView) popupView.findViewById(R.id.wheel_picker);
		Button btnConfirm = (Button) popupView.findViewById(R.id.btn_confirm);

		btnConfirm.setOnClickListener(new EducationConfirmListener(this));
		// The activity is passed twice: once as the owner the adapter keeps, and once as its
		// Context. indexOfEducation turns the current label into the starting item.
		adapter = new StringWheelAdapter3(activity, activity, activity.educationOptions,
				activity.indexOfEducation(activity.educationSelected), itemTextSize, itemPadding);
		wheelView.setVisibleItems(5);
		wheelView.setViewAdapter(adapter);
		// Setting the same index on the wheel keeps the visible position in step with the
		// adapter's current item.
		wheelView.setCurrentItem(activity.indexOfEducation(activity.educationSelected));

		// The changing listener writes the live choice into the activity, while the scrolling
		// listener only refreshes the highlight once the wheel stops.
		wheelView.addChangingListener(new EducationWheelScrollListener(this));
		wheelView.addScrollingListener(new EducationWheelListener(this));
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

		// Touches that reach the content view are checked against the top edge of the wheel panel.
		popupView.setOnTouchListener(new EducationPopupTouchListener(this));
	}
}
