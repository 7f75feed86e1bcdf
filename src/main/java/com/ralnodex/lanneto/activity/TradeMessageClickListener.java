package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 交易详情点击事件
 */
class TradeMessageClickListener implements OnClickListener {
	
	final ShoppingVIPTradeMessage message;

	TradeMessageClickListener(ShoppingVIPTradeMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		// The whole click, including any checks, is left to NetworkUtils.openNetworkSettings.
		NetworkUtils.openNetworkSettings(message);
	}
}
