/*
 * Shows or hides the suggestion list of ShoppingVIPTradeMessage on each tap; visible starts false,
 * so the first tap shows it.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 展开收起列表
 */
class ToggleVisibilityClickListener implements OnClickListener {
	
	final ShoppingVIPTradeMessage message;
	/**
	 * The state is tracked here, so it stays in step only if nothing else changes the list's
	 * visibility.
	 */
	boolean visible;
	
	ToggleVisibilityClickListener(ShoppingVIPTradeMessage message) {
		this.message = message;
		this.visible = false;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		visible = !visible;
		if (visible) {
			message.suggestionList.setVisibility(View.VISIBLE);
		} else {
			message.suggestionList.setVisibility(View.GONE);
		}
	}
}
