/*
 * Hides the soft keyboard for the interests activity through NetworkUtils.hideKeyboard when the
 * view it is attached to is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/*************************************************************
 * 兴趣界面隐藏键盘
 * 
 * 
 */
class InterestsHideKeyboardListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// 隐藏键盘
		NetworkUtils.hideKeyboard(activity);
	}

	/**
	 * 添加兴趣的Activity
	 */
	final ShoppingVipPersonalSettingsInterestsActivity activity;

	InterestsHideKeyboardListener(ShoppingVipPersonalSettingsInterestsActivity shoppingvippersonalsettingsinterestsactivity) {
		this.activity = shoppingvippersonalsettingsinterestsactivity;
	}
}
