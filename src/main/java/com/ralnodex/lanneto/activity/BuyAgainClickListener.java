/*
 * Handles the buy-again button. After the double-click guard it logs an analytics event and opens
 * the product detail screen for the product of the trade's first sub-order; any further sub-orders
 * are not used.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanneto.http.rq.SubOrder;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 再次购买
 */
class BuyAgainClickListener implements OnClickListener {
	
	final TradeActionAdapter adapter;
	
	BuyAgainClickListener(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		MobclickAgent.onEvent(adapter.message, "StoreViewController");
		int productId = adapter.message.trade.getSubOrders().get(0).getProductID();
		Intent intent = new Intent(adapter.message, ShopPingDetailsActivity.class);
		// The product ID is sent as a string, made by concatenating the int with an empty string.
		intent.putExtra("CommodityID", productId+"");
		adapter.message.startActivity(intent);
	}
}
