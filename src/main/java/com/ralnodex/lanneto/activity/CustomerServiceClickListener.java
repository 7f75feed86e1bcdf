/*
 * Opens the customer-service chat screen for the current trade after the double-click guard,
 * logging an analytics event first.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class CustomerServiceClickListener implements OnClickListener {
	
	final ShoppingVIPTradeMessage message;
	
	CustomerServiceClickListener(ShoppingVIPTradeMessage message) {
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		MobclickAgent.onEvent(message, "ChatViewController");
		Intent intent = new Intent(message, ShoppingVipPcustomerServiceActivity.class);
		intent.putExtra("mCommodityID", message.tradeId);
		// The trade ID is sent under the mCommodityID key, together with MessageType "5".
		intent.putExtra("MessageType", "5");
		message.startActivity(intent);
	}
}
