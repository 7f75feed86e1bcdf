/*
 * Handles the rent top-up button. After the double-click guard it logs an analytics event and
 * opens ShoppingVIPRentActivity for the current trade.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 租赁补扣
 */
class RentClickListener implements OnClickListener {
	
	final TradeActionAdapter adapter;

	RentClickListener(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		MobclickAgent.onEvent(adapter.message, "MyTradeSubTractsViewController");
		Intent intent = new Intent(adapter.message, ShoppingVIPRentActivity.class);
		// Only the activity's tradeId is sent, under the trade_message_to_rent key.
		intent.putExtra("trade_message_to_rent", adapter.message.tradeId);
		adapter.message.startActivity(intent);
	}
}
