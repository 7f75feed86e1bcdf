package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.activity.ShoppingVIPTradeMessage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the trade detail activity for the tapped row and reports an analytics event first.
 */
class TradeItemClickListener3 implements AdapterView.OnItemClickListener {
	final MyOrderNopayFragment fragment;
	
	TradeItemClickListener3(MyOrderNopayFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
@Override
public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	MobclickAgent.onEvent(this.fragment.getActivity(), "MyTradesInfoViewController");
	// Positions from the pull-to-refresh list include its header row, so position 1 is the first
	// trade (index 0).
	Trade trade = this.fragment.trades.get(position - 1);
	Intent intent = new Intent(this.fragment.getActivity(),ShoppingVIPTradeMessage.class);	//订单详情
	// The Trade is put into the intent under the key the detail activity reads.
	intent.putExtra("Trade_message_trade", trade);
	// Registers the current activity with the application's activity list before the new screen
	// starts.
	LanneToApplication.addActivity(this.fragment.getActivity());
	this.fragment.startActivity(intent);
}
}
