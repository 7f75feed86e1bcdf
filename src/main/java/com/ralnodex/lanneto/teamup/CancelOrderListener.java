/*
 * On one-item order rows, a tap that is not a rapid repeat passes the row's trade ID, looked up in
 * fragment.trades when tapped, to showCancelDialog.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class CancelOrderListener implements View.OnClickListener {
    final TradeListAdapter4 owner;

    private final int position;

    CancelOrderListener(TradeListAdapter4 adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            String order_id = owner.fragment.trades.get(position).getTradeID();
            owner.showCancelDialog(owner.fragment.getActivity(), order_id);
        }
    }
}
