/*
 * Opens the trade detail screen for a tapped list row, logging an analytics event first and
 * passing the Trade object in the intent.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.activity.ShoppingVIPTradeMessage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class TradeItemClickListener5 implements AdapterView.OnItemClickListener {

	final NotTakeOrderFragment owner;

	TradeItemClickListener5(NotTakeOrderFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(owner.getActivity(),
				"MyTradesInfoViewController");

		// List positions run one ahead of trades, so tapping position 1 opens trades.get(0).
		Trade orders = owner.trades.get(position - 1);
		// Open the trade detail screen
		Intent intent = new Intent(owner.getActivity(),
				ShoppingVIPTradeMessage.class);
		// putExtra needs Trade to be Serializable or Parcelable.
		intent.putExtra("Trade_message_trade", orders);
		LanneToApplication.addActivity(owner.getActivity());
		owner.startActivity(intent);
	}

}
