/*
 * Expands or collapses the gift list in a row whose trade has exactly one sub order. Each click
 * rebuilds the gift list the same way getView does for view type 0: trade-level gifts followed by
 * sub order 0's gifts. That keeps its size equal to the footer's child count. Expanding caches the
 * footer, arrow and first and last gift text views in fields, switches to the up arrow, lifts
 * truncation and shows the hidden children. Collapsing uses those cached views to restore the down
 * arrow, re-truncate the first gift and hide every child after the first.
 */
package com.ralnodex.lanneto.teamup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.SubOrder;
import com.lanneto.http.rq.TradeGive;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class ToggleSingleGiveListener implements View.OnClickListener {
    private final int position;
    /**
     * This starts false, so the first click expands and fills the view fields before any collapse
     * needs them.
     */
    private boolean isExpanded;
    private LinearLayout giveContainer;
    private TextView firstGiveText, giveNameText;
    private ImageView arrowIcon;
    final TradeListAdapter2 adapter;

    ToggleSingleGiveListener(TradeListAdapter2 adapter, int p) {
        this.adapter = adapter;
        position = p;
        isExpanded = false;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        List<TradeGive> gives = new ArrayList<>();
        // As a side effect, this overwrites the adapter's shared gives field with this trade's
        // list.
        adapter.gives = adapter.fragment.trades.get(position).getTradeGives();
        for (int k = 0; k < adapter.gives.size(); k++) {
            TradeGive give = adapter.gives.get(k);
            gives.add(give);
        }
        List<SubOrder> subOrder = adapter.fragment.trades.get(position).getSubOrders();
        // Only sub order 0 is read. getView attaches this listener only to rows with exactly one
        // sub order, so that element exists.
        List<TradeGive> gives2 = subOrder.get(0).getTradeGives();
        for (int m = 0; m < gives2.size(); m++) {
            TradeGive give2 = gives2.get(m);
            gives.add(give2);
        }
        isExpanded = !isExpanded;
        if (isExpanded) {
            // 换成收起的箭头
            giveContainer = (LinearLayout) v.findViewById(R.id.footer);
            arrowIcon = (ImageView) v.findViewById(R.id.iv_homeGift_arrowIcon);
            arrowIcon.setImageResource(R.drawable.icon_up);
            firstGiveText = (TextView) giveContainer.getChildAt(0)
                    .findViewById(R.id.tv_trade_tie_item);
            // With two gifts, child 0 and child 1 are both made multi-line and child 1 becomes
            // visible. With one gift, both fields point at the same view and the loop changes
            // nothing.
            giveNameText = (TextView) giveContainer.getChildAt(gives.size() - 1)
                    .findViewById(R.id.tv_trade_tie_item);
            firstGiveText.setEllipsize(null);
            firstGiveText.setSingleLine(false);
            giveNameText.setEllipsize(null);
            giveNameText.setSingleLine(false);
            for (int m = 0; m < gives.size(); m++) {
                if (m != 0) {
                    giveContainer.getChildAt(m).setVisibility(View.VISIBLE);
                }
            }
        } else {
            // 换成展开的箭头
            arrowIcon.setImageResource(R.drawable.icon_down);
            firstGiveText.setEllipsize(TextUtils.TruncateAt.END);
            firstGiveText.setLines(1);
            firstGiveText.setSingleLine(true);
            // Index 0 is skipped so the first gift stays visible while collapsed, as getView left
            // it.
            for (int m = 0; m < gives.size(); m++) {
                if (m != 0) {
                    giveContainer.getChildAt(m).setVisibility(View.GONE);
                }
            }
        }
    }
}
