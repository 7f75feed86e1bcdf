/*
 * Closes the dialog held by ShoppingVIPTradeMessage, ignoring the tap when it follows the previous
 * one too quickly.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Dialog弹框  --  取消
 */
class DismissClickListener2 implements OnClickListener {
	
	final ShoppingVIPTradeMessage message;
	
	DismissClickListener2(ShoppingVIPTradeMessage message) {
		this.message = message;
	}
	
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		message.dialog.dismiss();
	}
}
