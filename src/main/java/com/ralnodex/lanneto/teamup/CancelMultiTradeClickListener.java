/*
 * Opens the cancel-reason dialog for the trade at a fixed list position of a multi-sub-order row.
 * The trade id is read from the fragment's trades list at click time, and clicks for which
 * NetworkUtils.isFastDoubleClick returns true are ignored.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class CancelMultiTradeClickListener implements View.OnClickListener {
    private final int position;
    final TradeListAdapter2 adapter;

    CancelMultiTradeClickListener(TradeListAdapter2 adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        // The position was captured when the row was bound, so the trades list must still hold
        // that index when the click arrives.
        String tradeID = adapter.fragment.trades.get(position).getTradeID();
        adapter.showCancelDialog(adapter.fragment.getActivity(), tradeID);
    }
}
