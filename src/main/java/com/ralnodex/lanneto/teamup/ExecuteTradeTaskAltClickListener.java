/*
 * Starts a TradeActionTask for the tapped row's trade with the fragment's confirmReceipt flag set,
 * or shows a network toast when NetworkUtils reports no connection.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class ExecuteTradeTaskAltClickListener
        implements View.OnClickListener {

    final TradeListAdapter owner;
    private final int position;

    ExecuteTradeTaskAltClickListener(final TradeListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (!NetworkUtils.isNetworkAvailable(owner.fragment.getActivity())) {
                ToastUtil.show(owner.fragment.getActivity(), "请检查你的网络");
            } else {
                // Fragment fields are set before the task is created because they are the only
                // per-click data the task receives.
                owner.fragment.confirmReceipt = true;
                owner.fragment.tradeId = owner.fragment.trades.get(position).getTradeID();
                // Replaces the fragment's previous confirmTask reference.
                owner.fragment.confirmTask = new TradeActionTask(owner.fragment);
                owner.fragment.confirmTask.execute();
            }
        }
    }
}
