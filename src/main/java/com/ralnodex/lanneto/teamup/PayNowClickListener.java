/*
 * On a pay-now click in a single-sub-order row, checks connectivity first. When online, it records
 * the trade id on the fragment and starts a new TradeTask; when offline, it only shows a toast
 * asking the user to check the network.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class PayNowClickListener implements View.OnClickListener {
    private final int position;
    final TradeListAdapter2 adapter;

    PayNowClickListener(TradeListAdapter2 adapter, int p) {
        this.adapter = adapter;
        position = p;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        if (NetworkUtils.isNetworkAvailable(adapter.fragment.getActivity())) {
            // Both fragment fields are written before execute, so the task, which is handed the
            // fragment, already finds this trade's id in place. Each click creates a new TradeTask
            // and stores it in extraLoadTask, replacing the earlier reference.
            adapter.fragment.hasMore = true;
            adapter.fragment.statusCode = adapter.fragment.trades.get(position).getTradeID();
            adapter.fragment.extraLoadTask = new TradeTask(adapter.fragment);
            adapter.fragment.extraLoadTask.execute();
        } else {
            ToastUtil.show(adapter.fragment.getActivity(), "请检查你的网络");
        }

    }
}
