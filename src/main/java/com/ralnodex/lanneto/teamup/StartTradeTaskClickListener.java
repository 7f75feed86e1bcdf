/*
 * Runs a TradeActionTask in pay-options mode for the tapped trade row, setting the fragment's
 * loadPayOptions flag and tradeId first; with no network it only shows a toast.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class StartTradeTaskClickListener
        implements View.OnClickListener {

    final TradeListAdapter owner;
    private final int position;

    StartTradeTaskClickListener(final TradeListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            if (!NetworkUtils.isNetworkAvailable(owner.fragment.getActivity())) {
                ToastUtil.show(owner.fragment.getActivity(), "请检查你的网络");
            } else {
                // These writes precede task creation because the task receives only the fragment.
                owner.fragment.loadPayOptions = true;
                owner.fragment.tradeId = owner.fragment.trades.get(position).getTradeID();
                // Replaces any earlier requestTask reference on the fragment.
                owner.fragment.requestTask = new TradeActionTask(owner.fragment);
                owner.fragment.requestTask.execute();
            }
        }
    }
}
