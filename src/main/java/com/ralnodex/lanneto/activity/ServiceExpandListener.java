/*
 * Toggles a refund row between expanded and collapsed. On click it looks up the row's thumbnail
 * and layout by position, flips the row's state and saves it under "VIPService" plus the position.
 * When expanding it shows the full title and every child after the first, and when collapsing it
 * hides them again.
 */
package com.ralnodex.lanneto.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.ConfigPreferences;

class ServiceExpandListener implements View.OnClickListener {
    private final int position;
    /**
     * Starts as false in every new listener and is not read back from preferences here, so the
     * first click on a new listener always expands the row.
     */
    private boolean expanded;
    private TextView titleView;
    final RefundListAdapter owner;

    ServiceExpandListener(RefundListAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
        this.expanded = false;
    }

    @Override
    public void onClick(View v) {
        owner.giftImage = owner.activity.thumbnailViews.get(position);
        owner.giftContainer = owner.activity.rowLayouts.get(position);
        // The first child of the row holds the title and stays visible in both states.
        View childRow = owner.giftContainer.getChildAt(0);
        titleView = (TextView) childRow.findViewById(R.id.order_gift_title);

        expanded = !expanded;

        // Remember the expanded state of this row
        ConfigPreferences.putBoolean(owner.activity.getApplicationContext(),
                "VIPService" + position, expanded);

        if (expanded) {
            owner.giftImage.setImageResource(R.drawable.market_thumbnail);
            titleView.setEllipsize(null);
            titleView.setSingleLine(false);

            // The loop bound comes from owner.gifts.size(), so giftContainer needs at least that
            // many children. For example, 3 gifts toggle children 1 and 2.
            for (int idx = 0; idx < owner.gifts.size(); idx++) {
                if (idx != 0) {
                    owner.giftContainer.getChildAt(idx).setVisibility(View.VISIBLE);
                }
            }
        } else {
            owner.giftImage.setImageResource(R.drawable.sc_thumbnail);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            // The lines and single-line settings together bring the title back to one line,
            // truncated at the end.
            titleView.setLines(1);
            titleView.setSingleLine(true);

            for (int idx = 0; idx < owner.gifts.size(); idx++) {
                if (idx != 0) {
                    owner.giftContainer.getChildAt(idx).setVisibility(View.GONE);
                }
            }
        }
    }
}
