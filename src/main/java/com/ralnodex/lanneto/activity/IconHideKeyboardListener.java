/*
 * Hides the soft keyboard for the icon settings activity through NetworkUtils.hideKeyboard when
 * the view it is attached to is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 隐藏键盘的点击回调函数
 */
class IconHideKeyboardListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// 隐藏键盘
		NetworkUtils.hideKeyboard(activity);
	}

	final ShoppingVipPersonalSettingsIconActivity activity;

	IconHideKeyboardListener(ShoppingVipPersonalSettingsIconActivity shoppingvippersonalsettingsiconactivity) {
		this.activity = shoppingvippersonalsettingsiconactivity;
	}
}
