/*
 * Finishes the interests activity without writing anything, so the cached profile's interest stays
 * as it was, unlike with the confirm listener.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

/**
 * 关闭添加兴趣界面
 */
class InterestsCloseClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		// 关闭此界面
		activity.finish();
	}

	final ShoppingVipPersonalSettingsInterestsActivity activity;

	InterestsCloseClickListener(ShoppingVipPersonalSettingsInterestsActivity shoppingvippersonalsettingsinterestsactivity) {
		this.activity = shoppingvippersonalsettingsinterestsactivity;
	}
}
