/*
 * Starts the trade action for one order. After the fast-tap guard and a network check that shows a
 * toast on failure, it sets loadPayOptions, copies the trade id at the stored position onto the
 * fragment, and runs a new TradeActionTask.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class TradeActionClickListener2 implements View.OnClickListener {
  private final int position;
  final TradeListAdapter owner;

    TradeActionClickListener2(TradeListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
	public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
		if (!NetworkUtils.isNetworkAvailable(owner.fragment.getActivity())) {
			ToastUtil.show(owner.fragment.getActivity(), "请检查你的网络");
			return;
		}
		owner.fragment.loadPayOptions = true;
		owner.fragment.tradeId = owner.fragment.trades.get(position).getTradeID();
		owner.fragment.tradeActionTask = new TradeActionTask(owner.fragment);
		owner.fragment.tradeActionTask.execute();
	}
}
