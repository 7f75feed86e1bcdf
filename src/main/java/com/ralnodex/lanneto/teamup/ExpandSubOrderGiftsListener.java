/*
 * Expands or collapses the gift list of a multi-item row. Collapsed shows only the first gift on
 * one truncated line; expanded shows every gift with full text. Each tap recounts gifts from the
 * trade plus every sub-order, skipping null lists and null entries exactly as the adapter's group
 * bind does, so the count matches the child views it added. The expanded flag and the found views
 * live in this listener, and it overwrites the adapter's shared subOrders and gifts fields.
 */
package com.ralnodex.lanneto.teamup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.Trade;
import com.lanneto.http.rq.TradeGive;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class ExpandSubOrderGiftsListener implements View.OnClickListener {
    private LinearLayout giftContainer;
    private TextView firstGiftNameView, lastGiftName;
    private boolean expanded;
    private ImageView arrowIcon;
    final TradeListAdapter5 owner;
    private final int tradeIndex;

    ExpandSubOrderGiftsListener(TradeListAdapter5 owner, int tradeIndex) {
      this.owner = owner;
      this.tradeIndex = tradeIndex;
      expanded = false;
    }

    @Override
    public void onClick(View v) {// 展开和选择收缩
      if(NetworkUtils.isFastDoubleClick()) {
        return;
      }
      owner.subOrders = owner.owner.trades.get(tradeIndex).getSubOrders();
      ArrayList<TradeGive> allGives2 = new ArrayList<TradeGive>();
      // The trade-level gift list has no null check, so it must be non-null.
      owner.gifts = owner.owner.trades.get(tradeIndex).getTradeGives();
      for (int p = 0; p < owner.gifts.size(); p++) {
        allGives2.add(owner.gifts.get(p));
      }
      for (int i = 0; i < owner.subOrders.size(); i++) {
        List<TradeGive> subGifts = owner.subOrders.get(i).getTradeGives();
        if (subGifts != null && subGifts.size() != 0) {// subOrder里有赠品
          for (int j = 0; j < subGifts.size(); j++) {
            TradeGive g = subGifts.get(j);
            if (g != null) {
              allGives2.add(g);
            }
          }
        }
      }
      // Since expanded starts false, the first tap expands and stores the views that the following
      // collapsing tap reuses.
      expanded = !expanded;
      if (expanded) {
        giftContainer = (LinearLayout) v.findViewById(R.id.action_layout);
        arrowIcon = (ImageView) v.findViewById(R.id.expand_indicator_id);
        arrowIcon.setImageResource(R.drawable.ic_drop_up);
        firstGiftNameView = (TextView) giftContainer.getChildAt(0).findViewById(R.id.title);
        // Worked case: 1 trade gift plus sub-orders with 2 gifts and a null list gives 3. Children
        // 1 and 2 become visible, and child 2 supplies the last name view.
        lastGiftName = (TextView) giftContainer.getChildAt(allGives2.size() - 1)
                .findViewById(R.id.title);
        firstGiftNameView.setEllipsize(null);
        firstGiftNameView.setSingleLine(false);
        lastGiftName.setEllipsize(null);
        lastGiftName.setSingleLine(false);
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
        // Child 0 stays visible; only children 1 and up are hidden again.
        for (int t = 0; t < allGives2.size(); t++) {
          if (t != 0) {
            giftContainer.getChildAt(t).setVisibility(View.GONE);
          }
        }
      }
    }
}
