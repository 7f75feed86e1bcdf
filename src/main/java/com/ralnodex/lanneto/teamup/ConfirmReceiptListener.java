/*
 * Starts confirm-receipt for a single-item trade row. Rapid repeat taps are ignored. Without a
 * network it only toasts; otherwise it sets the fragment's refreshing flag and trade id, then runs
 * a new OrderActionTask.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;

class ConfirmReceiptListener implements View.OnClickListener {
    final TradeListAdapter5 owner;
    private final int tradeIndex;

    ConfirmReceiptListener(TradeListAdapter5 owner, int tradeIndex) {
      this.owner = owner;
      this.tradeIndex = tradeIndex;
    }

    @Override
    public void onClick(View v) {
      if(NetworkUtils.isFastDoubleClick()) {
        return;
      }
      if (NetworkUtils.isNetworkAvailable(owner.owner.getActivity())) {
        owner.owner.refreshing = true;
        // The id must be on the fragment before execute(), because the task receives only the
        // fragment; the index must still match owner.owner.trades.
        owner.owner.selectedTradeId = owner.owner.trades.get(tradeIndex).getTradeID();
        owner.owner.pendingTask = new OrderActionTask(owner.owner);
        owner.owner.pendingTask.execute();// 执行异步任务
      } else {
        ToastUtil.show(owner.owner.getActivity(),"请检查您的网络");
      }
    }
}
