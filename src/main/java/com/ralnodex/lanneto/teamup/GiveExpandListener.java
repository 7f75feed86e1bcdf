/*
 * Toggles the gift list of a single-sub-order trade row between two states. Collapsed shows only
 * the first gift, on one ellipsized line; expanded shows every gift line without wrapping limits.
 * The adapter creates a new listener on each bind, so the toggle always starts collapsed, matching
 * the rows the adapter has just hidden. Each click recounts the gifts exactly as the adapter's
 * single-row bind does, so the count matches the child views in giveContainer.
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

class GiveExpandListener implements android.view.View.OnClickListener
{

    final TradeListAdapter adapter;
    private final int position;
    /**
     * Flipped on every accepted click. Because it starts false, the first click always expands,
     * and expanding is what fills the cached views that the collapse branch reuses.
     */
    private boolean expanded;
    private ImageView expandIcon;
    private LinearLayout giveContainer;
    private TextView firstGiveNameView, giveNameView;

    GiveExpandListener(TradeListAdapter tradeListAdapter, int i)
    {
        adapter = tradeListAdapter;
        position = i;
        expanded = false;
    }

    @Override
    public void onClick(View view)
    {
        if (!NetworkUtils.isFastDoubleClick())
            {
            // Trade-level gifts come first, then the first sub-order's, the same order the adapter
            // used to add child views; for example, 1 trade gift and 2 sub-order gifts give
            // children 0 to 2. This also overwrites the adapter's shared tradeGives field.
            ArrayList<TradeGive> giftsList = new ArrayList<>();
            adapter.tradeGives = adapter.fragment.trades.get(position).getTradeGives();
            for (int i = 0; i < adapter.tradeGives.size(); i++) {
                giftsList.add(adapter.tradeGives.get(i));
            }
            List<TradeGive> gives =
                    adapter.fragment.trades.get(position).getSubOrders().get(0).getTradeGives();
            for (int i = 0; i < gives.size(); i++) {
                giftsList.add(gives.get(i));
            }

            expanded = !expanded;
            if (expanded) {
                // The clicked view is the row's gift layout, so both lookups search only inside
                // that row.
                expandIcon = (ImageView) view
                        .findViewById(R.id.expandSwitchImgView);
                giveContainer = (LinearLayout) view
                        .findViewById(R.id.giveContainerLinearLayout);
                expandIcon.setImageResource(R.drawable.shpping_vip_cart_top);
                firstGiveNameView = (TextView) giveContainer.getChildAt(0)
                        .findViewById(R.id.giveNameTxtView);
                // The last gift row sits at giftsList.size() - 1; with a single gift it is the
                // same view as the first.
                giveNameView = (TextView) giveContainer.getChildAt(giftsList.size() - 1)
                        .findViewById(R.id.giveNameTxtView);
                firstGiveNameView.setEllipsize(null);
                firstGiveNameView.setSingleLine(false);
                giveNameView.setEllipsize(null);
                giveNameView.setSingleLine(false);

                // Child 0 stays visible in both states; only children 1 and up are shown or
                // hidden.
                for (int i = 0; i < giftsList.size(); i++) {
                    if (i != 0) {
                        giveContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Collapsing returns only the first name view to one line with an end ellipsis;
                // the other gift rows are hidden instead.
                expandIcon.setImageResource(R.drawable.shpping_vip_cart_down);
                firstGiveNameView.setEllipsize(TextUtils.TruncateAt.END);
                firstGiveNameView.setLines(1);
                firstGiveNameView.setSingleLine(true);
                for (int i = 0; i < giftsList.size(); i++) {
                    if (i != 0) {
                        giveContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                }

            }
        }
    }



}
