/*
 * Opens the trade detail screen when a row of the trade list is tapped. It logs an analytics
 * event, picks the trade from the fragment's trades list and passes it as an intent extra. It also
 * registers the current activity with the application before starting the new one.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.activity.ShoppingVIPTradeMessage;
import com.ralnodex.lanneto.application.LanneToApplication;
import com.umeng.analytics.MobclickAgent;

class TradeItemClickListener4 implements AdapterView.OnItemClickListener {
    final TradeListFragment2 fragment;

    TradeItemClickListener4(TradeListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MobclickAgent.onEvent(fragment.getActivity(),
                "MyTradesInfoViewController");
        // position counts the header row that the pull-to-refresh ListView places above the data,
        // so the first trade, at position 1, is trades index 0.
        Trade trade = fragment.trades.get(position - 1);
        Intent intent = new Intent(fragment.getActivity(), ShoppingVIPTradeMessage.class);
        intent.putExtra("Trade_message_trade", trade);
        LanneToApplication.addActivity(fragment.getActivity());
        fragment.startActivity(intent);
    }
}
