/*
 * Handles a tap on the after-sale button that TradeActionAdapter creates. After the fast
 * double-click check it logs an analytics event and opens the after-sale request screen for the
 * trade shown by the adapter's activity.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 申请售后 -- 单击
 */
class AfterSaleClickListener implements OnClickListener {
	
	final TradeActionAdapter adapter;
	
	AfterSaleClickListener(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		MobclickAgent.onEvent(adapter.message, "MyRefundsSubmitViewController");
		Intent intent = new Intent(adapter.message, ShoppingVIPApplyForAfterSale.class);
		// Only the trade ID goes into the intent, not the trade object.
		intent.putExtra("trade_message_to_apply_for_after_sale_trade", adapter.message.trade.getTradeID());
		adapter.message.startActivity(intent);
	}
}
