/*
 * Expands or collapses the gift list of a multiple-item order row each time its footer is tapped.
 * Each accepted tap rebuilds the gift list the way getView does for these rows: the trade's own
 * gifts, then the gifts of every sub-order, skipping null or empty lists and null entries. Because
 * getView adds one child view per gift in that order, the list's size gives the index of the last
 * child. Expanding shows every child after the first and lets the first and last names wrap;
 * collapsing hides them again.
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

class MultiOrderGiveExpandListener implements View.OnClickListener {
    final TradeListAdapter4 owner;

    MultiOrderGiveExpandListener(TradeListAdapter4 adapter, int position) {
        owner = adapter;
        this.position = position;
        this.mIsExpand = false;
    }

    private final int position;
    private LinearLayout giveLayout;
    private TextView firstGiveView, giveNameView;
    private ImageView ivDetailedBottom2;
    private boolean mIsExpand;

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            // Sub-orders and gifts are also written to the adapter's shared subOrders and gives
            // fields, replacing whatever the last bound row left there.
            owner.subOrders = owner.fragment.trades.get(position).getSubOrders();
            ArrayList<TradeGive> allGives = new ArrayList<TradeGive>();
            owner.gives = owner.fragment.trades.get(position).getTradeGives();
            for (int i = 0; i < owner.gives.size(); i++) {
                allGives.add(owner.gives.get(i));
            }
            for (int i = 0; i < owner.subOrders.size(); i++) {
                List<TradeGive> giveLists = owner.subOrders.get(i).getTradeGives();
                // Unlike the trade-level loop above, sub-order lists are checked for null and
                // emptiness, and null gifts are skipped, so the count matches the children built
                // in getView.
                if (!(giveLists == null || giveLists.size() == 0)) {
                    for (int j = 0; j < giveLists.size(); j++) {
                        TradeGive give = giveLists.get(j);
                        if (!(give == null)) {
                            allGives.add(give);
                        }
                    }
                }
            }

            // mIsExpand starts false, so the first accepted tap expands.
            this.mIsExpand = !this.mIsExpand;
            if (this.mIsExpand) {
                this.giveLayout = (LinearLayout) v.findViewById(R.id.bottom);
                this.ivDetailedBottom2 = (ImageView) v.findViewById(R.id.iv_detailed_bottom2);
                this.ivDetailedBottom2.setImageResource(R.drawable.icon_gift_down);
                firstGiveView = (TextView) giveLayout.getChildAt(0)
                        .findViewById(R.id.textView_product_name_detailed_bottom);
                // For gifts A and B from the trade and C from a sub-order, the size is 3 and child
                // 2 holds C.
                giveNameView = (TextView) giveLayout.getChildAt(allGives.size() - 1)
                        .findViewById(R.id.textView_product_name_detailed_bottom);
                firstGiveView.setEllipsize(null);
                firstGiveView.setSingleLine(false);
                giveNameView.setEllipsize(null);
                giveNameView.setSingleLine(false);
                for (int i = 0; i < allGives.size(); i++) {
                    if (i != 0) {
                        this.giveLayout.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                this.ivDetailedBottom2.setImageResource(R.drawable.icon_gift_right);
                // Collapse restores single-line ellipsizing on firstGiveView only.
                firstGiveView.setEllipsize(TextUtils.TruncateAt.END);
                firstGiveView.setLines(1);
                firstGiveView.setSingleLine(true);
                for (int i = 0; i < allGives.size(); i++) {
                    if (i != 0) {
                        this.giveLayout.getChildAt(i).setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
