/*
 * Expands or collapses the gift list of a single-item row. Collapsed shows only the first gift,
 * truncated to one line; expanded shows every gift in full. Each tap rebuilds the combined list
 * from the trade's gifts plus those of sub-order 0, only to learn how many child views to toggle.
 * It also overwrites the adapter's shared gifts field. The expanded flag and the looked-up views
 * live in this listener, so each instance tracks one row.
 */
package com.ralnodex.lanneto.teamup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradeGive;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class ExpandGiftsListener implements View.OnClickListener {
    /**
     * Looked up on an expanding tap and reused by the next collapsing tap. Because expanded starts
     * false, the first tap always expands, so these views are set before any collapse uses them.
     */
    private LinearLayout giftContainer;
    private TextView firstGiftNameView, lastGiftName;
    private boolean expanded;
    private ImageView arrowIcon;
    final TradeListAdapter5 owner;
    private final int tradeIndex;

    ExpandGiftsListener(TradeListAdapter5 owner, int tradeIndex) {
      this.owner = owner;
      this.tradeIndex = tradeIndex;
      expanded = false;
    }

    @Override
    public void onClick(View v) {
      // Taps that NetworkUtils.isFastDoubleClick flags are ignored, so a double tap does not toggle
      // twice.
      if(NetworkUtils.isFastDoubleClick()) {
        return;
      }
      //处理赠品
      ArrayList<TradeGive> allGives2 = new ArrayList<TradeGive>();
      owner.gifts = owner.owner.trades.get(tradeIndex).getTradeGives();
      for (int p = 0; p < owner.gifts.size(); p++) {
        allGives2.add(owner.gifts.get(p));
      }
      // Sub-order 0 and its gift list must both be non-null here; no null checks are made.
      List<TradeGive> subGives2 = owner.owner.trades.get(tradeIndex).getSubOrders().get(0).getTradeGives();
      for (int b = 0; b < subGives2.size(); b++) {
        allGives2.add(subGives2.get(b));
      }
      expanded = !expanded;
      if (expanded) {
        giftContainer = (LinearLayout) v.findViewById(R.id.action_layout);
        arrowIcon = (ImageView) v.findViewById(R.id.expand_indicator_id);
        arrowIcon.setImageResource(R.drawable.ic_drop_up);
        firstGiftNameView = (TextView) giftContainer.getChildAt(0).findViewById(R.id.title);
        // The last gift view is child size-1: for 1 trade gift plus 2 sub-order gifts that is
        // child 2. This relies on the container holding exactly the views the adapter added for
        // the same count.
        lastGiftName = (TextView) giftContainer.getChildAt(allGives2.size() - 1)
                .findViewById(R.id.title);
        firstGiftNameView.setEllipsize(null);
        firstGiftNameView.setSingleLine(false);
        lastGiftName.setEllipsize(null);
        lastGiftName.setSingleLine(false);
        // Child 0 is never hidden, so the first gift stays visible in both states.
        for (int t = 0; t < allGives2.size(); t++) {
          if (t != 0) {
            giftContainer.getChildAt(t).setVisibility(View.VISIBLE);
          }
        }
      } else {
        arrowIcon.setImageResource(R.drawable.ic_drop_down);
        firstGiftNameView.setEllipsize(TextUtils.TruncateAt.END);
        firstGiftNameView.setLines(1);
        firstGiftNameView.setSingleLine(true);
        for (int t = 0; t < allGives2.size(); t++) {
          if (t != 0) {
            giftContainer.getChildAt(t).setVisibility(View.GONE);
          }
        }
      }
    }
}
