/*
 * On a multiple-item order row, a tap that is not a rapid repeat opens the adapter's cancel-reason
 * dialog for the trade at the bound position, whose ID becomes the dialog's target.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class CancelOrderClickListener implements View.OnClickListener {
    final TradeListAdapter4 owner;
    private final int position;

    CancelOrderClickListener(TradeListAdapter4 adapter, int position) {
        owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            String tradeId = owner.fragment.trades.get(position).getTradeID();
            owner.showCancelDialog(owner.fragment.getActivity(), tradeId);
        }
    }
}
