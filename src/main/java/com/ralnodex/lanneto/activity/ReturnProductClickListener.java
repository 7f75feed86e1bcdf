/*
 * Handles the return-equipment button. After the double-click guard it logs an analytics event and
 * opens the return screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 返还装备
 */
class ReturnProductClickListener implements OnClickListener {
	
	final TradeActionAdapter adapter;
	
	ReturnProductClickListener(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		MobclickAgent.onEvent(adapter.message, "MyTradeBuyerRestoreGoodsViewController");
		Intent intent = new Intent(adapter.message, ShoppingVIPReturnProductActivity.class);
		// The whole trade object is put into the intent, not just its ID.
		intent.putExtra("trade_message_to_return_product", adapter.message.trade);
		adapter.message.startActivity(intent);
	}
}
