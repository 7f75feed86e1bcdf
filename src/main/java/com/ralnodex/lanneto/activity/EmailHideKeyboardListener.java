/*
 * Hides the soft keyboard for the email settings activity through NetworkUtils.hideKeyboard when
 * the view it is attached to is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 隐藏键盘的点击监听器
 */
class EmailHideKeyboardListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// 隐藏键盘
		NetworkUtils.hideKeyboard(activity);
	}

	final ShoppingVipPersonalSettingsEmailActivity activity;

	EmailHideKeyboardListener(ShoppingVipPersonalSettingsEmailActivity shoppingvippersonalsettingsemailactivity) {
		this.activity = shoppingvippersonalsettingsemailactivity;
	}
}
