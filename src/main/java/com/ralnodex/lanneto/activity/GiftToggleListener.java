/*
 * Expands or collapses the gift list of one order row. OrderItemAdapter fills the list with one
 * name view per gift, shows only the first and attaches this listener to the row's gift header.
 * Each accepted click flips the listener's own expanded flag. Expanding shows every gift and lets
 * the first and last names wrap; collapsing hides all but the first and truncates the first name
 * to one line with an ellipsis.
 */
package com.ralnodex.lanneto.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 赠品展开/收起
 */
class GiftToggleListener implements View.OnClickListener {

    final OrderItemAdapter adapter;
    private final int position;
    private LinearLayout giveContainer;
    private TextView firstGiveNameView, giveNameView;
    private ImageView toggleIcon;
    /**
     * Starts false, so the first accepted click always expands and caches the views that any later
     * collapse reuses.
     */
    private boolean expanded;
    GiftToggleListener(OrderItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        expanded = false;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {

            // Rereads this row's gifts into the adapter's shared field, because that field may
            // hold another row's list after later getView calls.
            adapter.gives = adapter.activity.subOrders.get(position)
                    .getGives();
            expanded = !expanded;
            if (expanded) {
                // Both views are looked up inside the clicked view, so they must be descendants of
                // the header this listener is set on.
                toggleIcon = (ImageView) v
                        .findViewById(R.id.hide_img);
                giveContainer = (LinearLayout) v
                        .findViewById(R.id.pop_store_content_remark_layout);
                toggleIcon.setImageResource(R.drawable.ic_expand_less_grey600_24dp);

                // The first and last gift names of the clicked row.
                firstGiveNameView = (TextView) giveContainer.getChildAt(0)
                        .findViewById(R.id.name_value);
                // With a single gift, the first and last name views are the same view.
                giveNameView = (TextView) giveContainer.getChildAt(adapter.gives.size() - 1)
                        .findViewById(R.id.name_value);
                firstGiveNameView.setEllipsize(null);
                firstGiveNameView.setSingleLine(false);

                giveNameView.setEllipsize(null);
                giveNameView.setSingleLine(false);

                for (int i = 0; i < adapter.gives.size(); i++) {
                    if (i != 0) {
                        giveContainer.getChildAt(i)
                                .setVisibility(View.VISIBLE);
                    }
                }
            } else {
                toggleIcon
                        .setImageResource(R.drawable.ic_expand_more_grey600_24dp);
                firstGiveNameView
                        .setEllipsize(TextUtils.TruncateAt.END);
                firstGiveNameView.setLines(1);
                firstGiveNameView.setSingleLine(true);
                for (int i = 0; i < adapter.gives.size(); i++) {
                    if (i != 0) {
                        giveContainer.getChildAt(i)
                                .setVisibility(View.GONE);
                    }
                }
            }
        }

    }
}
