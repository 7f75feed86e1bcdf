package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Back button on the service log screen. It closes the screen through NetworkUtils.goBack.
 */
class ServiceLogBackListener implements View.OnClickListener {
	final ShoppingVipServiceLogActivity activity;

	ServiceLogBackListener(ShoppingVipServiceLogActivity paramShoppingVipServiceLogActivity) {
		this.activity = paramShoppingVipServiceLogActivity;
	}

	public void onClick(View paramView) {
		NetworkUtils.goBack(activity);
	}
}
