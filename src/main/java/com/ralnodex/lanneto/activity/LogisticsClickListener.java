/*
 * Opens the logistics screen for the trade shown by ShoppingVIPTradeMessage, after the
 * double-click guard and an analytics event.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class LogisticsClickListener implements OnClickListener {
	
	final ShoppingVIPTradeMessage message;
	
	LogisticsClickListener(ShoppingVIPTradeMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		MobclickAgent.onEvent(message, "LogisticsListViewController");
		Intent intent = new Intent(message, ShoppingVIPPhysicalDistribution.class);
		// The whole trade object goes into the intent, so its class must be storable as an intent
		// extra.
		intent.putExtra("trade_message_to_physical_distribution", message.trade);
		message.startActivity(intent);
	}
}
