/*
 * Expands or collapses the gift list of a one-item order row each time its footer is tapped. On
 * every accepted tap it rebuilds the gift list from the trade's own gifts plus those of its first
 * sub-order, then flips mIsExpand. Expanding looks up the footer's child views, shows children 1
 * onward and lets the first and last names wrap, while collapsing hides children 1 onward again.
 * getView builds one child per gift in the same order, so the list's size matches the child count.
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

class GiveExpandListener2 implements View.OnClickListener {
    final TradeListAdapter4 owner;

    GiveExpandListener2(TradeListAdapter4 adapter, int position) {
        owner = adapter;
        this.position = position;
        this.mIsExpand = false;
    }

    private final int position;
    private LinearLayout giveLayout;
    private TextView firstGiveView, giveNameView;
    private ImageView ivDetailedBottom2;
    /**
     * Starts false to match getView, which leaves only the first gift visible; each listener
     * instance keeps its own toggle state.
     */
    private boolean mIsExpand;

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            ArrayList<TradeGive> allGives = new ArrayList<TradeGive>();
            // The trade's gift list is also written to the adapter's shared gives field.
            owner.gives = owner.fragment.trades.get(position).getTradeGives();
            for (int i = 0; i < owner.gives.size(); i++) {
                allGives.add(owner.gives.get(i));
            }
            List<TradeGive> giveLists = owner.fragment.trades.get(position).getSubOrders().get(0).getTradeGives();
            for (int j = 0; j < giveLists.size(); j++) {
                allGives.add(giveLists.get(j));
            }

            // The flag flips before the branch, so the first accepted tap expands.
            this.mIsExpand = !this.mIsExpand;
            if (this.mIsExpand) {
                // Views are looked up only when expanding, so the collapse branch uses the
                // references kept from the previous expand.
                this.giveLayout = (LinearLayout) v.findViewById(R.id.bottom);
                this.ivDetailedBottom2 = (ImageView) v.findViewById(R.id.iv_detailed_bottom2);
                this.ivDetailedBottom2.setImageResource(R.drawable.icon_gift_down);
                // The first and last gift names of the tapped row.
                firstGiveView = (TextView) giveLayout.getChildAt(0)
                        .findViewById(R.id.textView_product_name_detailed_bottom);
                // With 3 gifts, child 2 is the last row; with 1 gift, child 0 is both first and
                // last.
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
