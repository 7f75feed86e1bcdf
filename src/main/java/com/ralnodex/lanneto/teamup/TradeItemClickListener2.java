/*
 * Opens the detail screen for a tapped trade of MyTradesFragment, logging an analytics event
 * first.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.activity.ShoppingVIPTradeMessage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class TradeItemClickListener2 implements AdapterView.OnItemClickListener{
	final MyTradesFragment owner;
	TradeItemClickListener2(MyTradesFragment fragment){
		this.owner=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MobclickAgent.onEvent(owner.getActivity(), "MyTradesInfoViewController");
		// the pull-to-refresh list adds a header row, so positions start at 1
		Trade trade = owner.trades.get(position-1);
		Intent intent = new Intent(this.owner.getActivity(),
				ShoppingVIPTradeMessage.class);
		// The Trade object itself travels as an intent extra, so it must be Serializable or
		// Parcelable to match a putExtra overload.
		intent.putExtra("Trade_message_trade", trade);
		LanneToApplication.addActivity(owner.getActivity());
		
		owner.startActivity(intent);
		
	}

}
