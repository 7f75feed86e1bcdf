/*
 * Opens the trade detail screen for a tapped row, passing the Trade object as an extra, after
 * logging an analytics event and registering the host activity with the application.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.activity.ShoppingVIPTradeMessage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class TradeItemClickListener implements AdapterView.OnItemClickListener {
	final TradeListFragment fragment;


	TradeItemClickListener(TradeListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	
		// The list position is one ahead of the trade index because the pull-to-refresh list holds
		// its header row at position 0, so position 1 reads trades.get(0).
		Trade trade = fragment.trades.get(position - 1);
		
		MobclickAgent.onEvent(fragment.getActivity(), "MyTradesInfoViewController");
		Intent intent = new Intent(fragment.getActivity(),
				ShoppingVIPTradeMessage.class);
		intent.putExtra("Trade_message_trade", trade);
		LanneToApplication.addActivity(fragment.getActivity());
		fragment.startActivity(intent);

	}

}
