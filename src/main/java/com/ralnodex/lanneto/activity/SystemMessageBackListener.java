package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Back button on the system message screen. It closes the screen through
 * NetworkUtils.goBack.
 */
class SystemMessageBackListener implements View.OnClickListener {
	final ShoppingVipSystemMessageActivity activity;

	SystemMessageBackListener(ShoppingVipSystemMessageActivity paramShoppingVipSystemMessageActivity) {
		this.activity = paramShoppingVipSystemMessageActivity;
	}

	public void onClick(View paramView) {
		NetworkUtils.goBack(activity);
	}
}
