/*
 * Expands or collapses the gift list in a multi-sub-order trade row. Each click rebuilds the gift
 * list exactly as TradeListAdapter2.getView does for view type 1: trade-level gifts first, then
 * every sub order's non-null gifts. That keeps the list size equal to the number of child views in
 * the row's footer. Expanding shows every child after the first, lifts single-line truncation and
 * switches the arrow to the up icon, while collapsing hides those children again. The views found
 * while expanding are cached in fields and reused by the next collapse.
 */
package com.ralnodex.lanneto.teamup;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanneto.http.rq.TradeGive;
import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class ToggleMultiGiveListener implements View.OnClickListener {
    private final int position;
    /**
     * This starts false, so the first click always takes the expand branch, which fills the view
     * fields that the collapse branch later reads.
     */
    private boolean isExpanded;
    private LinearLayout giveContainer;
    private TextView firstGiveText, giveNameText;
    private ImageView arrowIcon;
    final TradeListAdapter2 adapter;

    ToggleMultiGiveListener(TradeListAdapter2 adapter, int p) {
        this.adapter = adapter;
        position = p;
        isExpanded = false;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isFastDoubleClick()) {
            return;
        }
        // This also overwrites the adapter's shared subOrders and gives fields with this row's
        // lists, so any code reading those adapter fields afterwards sees this trade.
        adapter.subOrders = adapter.fragment.trades.get(position).getSubOrders();// 放入集合中来管理
        List<TradeGive> gives = new ArrayList<>();
        adapter.gives = adapter.fragment.trades.get(position).getTradeGives();
        for (int k = 0; k < adapter.gives.size(); k++) {
            TradeGive give = adapter.gives.get(k);
            gives.add(give);
        }
        for (int j = 0; j < adapter.subOrders.size(); j++) {
            List<TradeGive> gives2 = adapter.subOrders.get(j).getTradeGives();
            // Sub orders with a null or empty gift list add nothing, and null entries are skipped,
            // matching the count getView used when it inflated the footer items.
            if (gives2 != null && gives2.size() != 0) {
                for (int m = 0; m < gives2.size(); m++) {
                    TradeGive give2 = gives2.get(m);
                    if (give2 != null) {
                        gives.add(give2);
                    }
                }
            }
        }
        isExpanded = !isExpanded;
        if (isExpanded) {
            // 换成收起的箭头
            giveContainer = (LinearLayout) v.findViewById(R.id.footer);
            arrowIcon = (ImageView) v.findViewById(R.id.iv_homeGift_arrowIcon);
            arrowIcon.setImageResource(R.drawable.icon_up);
            // Child 0 is the first gift and child gives.size() - 1 is the last. With three gifts,
            // children 0 and 2 become multi-line, while child 1 is only made visible and keeps its
            // line settings.
            firstGiveText = (TextView) giveContainer.getChildAt(0)
                    .findViewById(R.id.tv_trade_tie_item);
            giveNameText = (TextView) giveContainer.getChildAt(gives.size() - 1)
                    .findViewById(R.id.tv_trade_tie_item);
            firstGiveText.setEllipsize(null);
            firstGiveText.setSingleLine(false);
            giveNameText.setEllipsize(null);
            giveNameText.setSingleLine(false);
            // Starting at index 1 leaves the first gift alone, since getView keeps it visible in
            // both states.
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
            for (int m = 0; m < gives.size(); m++) {
                if (m != 0) {
                    giveContainer.getChildAt(m).setVisibility(View.GONE);
                }
            }
        }
    }
}
