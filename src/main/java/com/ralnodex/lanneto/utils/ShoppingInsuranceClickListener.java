package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.ControlItem;
import com.ralnodex.lanneto.activity.ShoppingInsuranceLayoutActivity;

/**
 * The insurance row of the order form (ControlViewFactory, input type 6): opens the insurance
 * screen with the row's control item.
 */
public class ShoppingInsuranceClickListener implements View.OnClickListener {

	private final Context context;
	private final ControlItem item;

	public ShoppingInsuranceClickListener(Context context, ControlItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		Intent intent = new Intent(context, ShoppingInsuranceLayoutActivity.class);
		intent.putExtra("insurance_controlItem", item);
		context.startActivity(intent);
	}
}
