/*
 * Opens the trade log screen for the current trade, after the double-click guard and an analytics
 * event.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class TradeLogClickListener implements OnClickListener {
	
	final ShoppingVIPTradeMessage message;
	
	TradeLogClickListener(ShoppingVIPTradeMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		MobclickAgent.onEvent(message, "MyTradeLogViewController");
		Intent intent = new Intent(message, ShoppingVIPTradeLog.class);
		// Only the trade ID is sent, not the trade object.
		intent.putExtra("trade_message_to_log_trade_id", message.tradeId);
		message.startActivity(intent);
	}
}
