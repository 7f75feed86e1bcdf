package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.lanneto.http.rq.Trade;
import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Opens the cancel-reason dialog for a single-item trade row. It ignores rapid repeat taps. The
 * trade id is read from owner.owner.trades by the stored index when clicked, so that list must
 * still hold the trade at this index.
 */
class CancelOrderListener2 implements View.OnClickListener {
    final TradeListAdapter5 owner;
    private final int tradeIndex;

    CancelOrderListener2(TradeListAdapter5 owner, int tradeIndex) {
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
