/*
 * Opens the detail screen for a tapped trade: it logs an analytics event, takes the trade at
 * position - 1 in fragment.trades (the first row, position 1, gives index 0), puts it in the
 * Intent under "Trade_message_trade" and starts ShoppingVIPTradeMessage.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.activity.ShoppingVIPTradeMessage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class OrderItemClickListener implements AdapterView.OnItemClickListener {
    final NoSendOrderFragment fragment;

    OrderItemClickListener(NoSendOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        MobclickAgent.onEvent(fragment.getActivity(), "MyTradesInfoViewController");
        // The list's header view takes position 0
        Trade trade = fragment.trades.get(position - 1);
        Intent intent = new Intent(fragment.getActivity(), ShoppingVIPTradeMessage.class);
        // putExtra accepts the Trade here only because Trade is Serializable or Parcelable.
        intent.putExtra("Trade_message_trade", trade);
        LanneToApplication.addActivity(fragment.getActivity());
        fragment.startActivity(intent);
    }
}
