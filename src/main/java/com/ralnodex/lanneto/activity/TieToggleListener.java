/*
 * Expands or collapses the tie list of one order row. OrderItemAdapter builds one name view per
 * tie, hides all but the first and attaches this listener to the row's tie header. Each accepted
 * click flips the listener's own expanded flag. Expanding shows every tie and lets the first and
 * last names wrap; collapsing hides all but the first and returns both names to one truncated
 * line.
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
 * 可能组合展开/收起
 */
class TieToggleListener implements View.OnClickListener {

    final OrderItemAdapter adapter;
    private ImageView toggleIcon;
    private LinearLayout tieContainer;
    private TextView firstTieNameView, tieNameView;
    private final int position;

    /**
     * False at start, so the first accepted click expands and caches the icon, container and name
     * views that the collapse branch then reuses.
     */
    private boolean expanded;

    TieToggleListener(OrderItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        expanded = false;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            // Reloads this row's ties into the adapter's shared field, which may hold another
            // row's list after later getView calls.
            adapter.ties = adapter.activity.subOrders.get(position)
                    .getTies();
            expanded = !expanded;
            if (expanded) {
                // Looked up inside the clicked view, so both must be descendants of the header
                // this listener is set on.
                toggleIcon = (ImageView) v
                        .findViewById(R.id.extra_hide_img);
                tieContainer = (LinearLayout) v
                        .findViewById(R.id.pop_store_content);
                toggleIcon.setImageResource(R.drawable.ic_expand_less_grey600_24dp);

                // The first and last tie names of the clicked row.
                firstTieNameView = (TextView) tieContainer.getChildAt(0)
                        .findViewById(R.id.name_value);
                // With a single tie, the first and last name views are the same view.
                tieNameView = (TextView) tieContainer.getChildAt(adapter.ties.size() - 1)
                        .findViewById(R.id.name_value);
                firstTieNameView.setEllipsize(null);
                firstTieNameView.setSingleLine(false);

                tieNameView.setEllipsize(null);
                tieNameView.setSingleLine(false);
                for (int i = 0; i < adapter.ties.size(); i++) {
                    if (i != 0) {
                        tieContainer.getChildAt(i).setVisibility(
                                View.VISIBLE);
                    }
                }
            } else {
                toggleIcon
                        .setImageResource(R.drawable.ic_expand_more_grey600_24dp);
                firstTieNameView
                        .setEllipsize(TextUtils.TruncateAt.END);
                firstTieNameView.setLines(1);
                firstTieNameView.setSingleLine(true);
                tieNameView
                        .setEllipsize(TextUtils.TruncateAt.END);
                tieNameView.setLines(1);
                tieNameView.setSingleLine(true);
                for (int i = 0; i < adapter.ties.size(); i++) {
                    if (i != 0) {
                        tieContainer.getChildAt(i).setVisibility(
                                View.GONE);
                    }
                }
            }
        }
    }
}
