/*
 * Toggles a trade row between showing only its first sub-order line and showing all of them. Each
 * click rebuilds a list of TradeGive entries from the trade and from every sub-order, and its size
 * sets how many children of sub_orders_layout are shown or hidden. The first click expands,
 * because subClick starts false. It also stores the trade's sub-orders and TradeGive list on the
 * adapter, where other code can read them.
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

class ExpandSubOrdersListener
        implements View.OnClickListener {

    /**
     * Looked up on the expand click and kept; the collapse branch reuses them without finding them
     * again.
     */
    private ImageView arrowIcon;
    private LinearLayout subOrderLayout;
    private TextView firstGiveNameView, giveNameView;
    final TradeListAdapter owner;
    private final int tradePosition;
    private boolean subClick;

    ExpandSubOrdersListener(final TradeListAdapter owner, final int tradePosition) {
        this.owner = owner;
        this.tradePosition = tradePosition;
        this.subClick = false;
    }

    @Override
    public void onClick(final View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            owner.subOrders = owner.fragment.trades.get(tradePosition).getSubOrders();
            List<TradeGive> list = new ArrayList<>();
            owner.tradeGives = owner.fragment.trades.get(tradePosition).getTradeGives();
            // Trade-level entries are copied without a null check, while entries from sub-orders
            // skip nulls; the trade-level list itself must not be null.
            for (int i = 0; i < owner.tradeGives.size(); i++) {
                list.add(owner.tradeGives.get(i));
            }
            for (int i = 0; i < owner.subOrders.size(); i++) {
                List<TradeGive> tradeGives = owner.subOrders.get(i).getTradeGives();
                if (tradeGives != null && tradeGives.size() != 0) {
                    for (int j = 0; j < tradeGives.size(); j++) {
                        TradeGive tradeGive = tradeGives.get(j);
                        if (tradeGive != null) {
                            list.add(tradeGive);
                        }
                    }
                }
            }

            subClick = !subClick;
            if (subClick) {
                arrowIcon = (ImageView) v.findViewById(R.id.arrow_icon);
                subOrderLayout = (LinearLayout) v.findViewById(R.id.sub_orders_layout);
                arrowIcon.setImageResource(R.drawable.untwo_icon);
                firstGiveNameView = (TextView) subOrderLayout.getChildAt(0)
                        .findViewById(R.id.giveNameTxtView);
                // The last name view is the child at list size minus one; for example, 1
                // trade-level entry plus sub-orders holding 2 and 0 entries gives size 3, so child
                // 2.
                giveNameView = (TextView) subOrderLayout.getChildAt(list.size() - 1)
                        .findViewById(R.id.giveNameTxtView);
                firstGiveNameView.setEllipsize(null);
                firstGiveNameView.setSingleLine(false);
                giveNameView.setEllipsize(null);
                giveNameView.setSingleLine(false);
                // Child 0 stays visible in both states; only children 1 to size minus one change.
                for (int i = 0; i < list.size(); i++) {
                    if (i != 0) {
                        subOrderLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                arrowIcon.setImageResource(R.drawable.unone_icon);
                // Collapse restores only the first name view to one ellipsized line; the last one
                // stays multi-line.
                firstGiveNameView.setEllipsize(TextUtils.TruncateAt.END);
                firstGiveNameView.setLines(1);
                firstGiveNameView.setSingleLine(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != 0) {
                        subOrderLayout.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
