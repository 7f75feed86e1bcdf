/*
 * Opens the adapter's dialog for one trade row, identifying it only by that trade's ID.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class TradeContactClickListener
        implements View.OnClickListener {

    final TradeListAdapter owner;
    /**
     * Index into owner.fragment.trades, resolved when the click arrives.
     */
    private final int position;

    TradeContactClickListener(final TradeListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            String tradeID = owner.fragment.trades.get(position).getTradeID();
            owner.showDialog(owner.fragment.getActivity(), tradeID);
        }
    }
}
