/*
 * Opens the cancel-reason dialog for a multi-item trade row. It ignores rapid repeat taps. The
 * trade id is looked up by the stored index only at click time, so the index must still match
 * owner.owner.trades then.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.utils.NetworkUtils;

class CancelOrderGroupListener implements View.OnClickListener {
    final TradeListAdapter5 owner;
    private final int tradeIndex;

    CancelOrderGroupListener(TradeListAdapter5 owner, int tradeIndex) {
      this.owner = owner;
      this.tradeIndex = tradeIndex;
    }

    @Override
    public void onClick(View v) {
      if(NetworkUtils.isFastDoubleClick()) {
        return;
      }
      String tradeId = owner.owner.trades.get(tradeIndex).getTradeID();
      owner.showCancelDialog(owner.owner.getActivity(),tradeId);
    }
}
