/*
 * Toggles one row's gift list between showing only its first gift and showing all of them, and
 * flips the arrow icon to match. Each instance keeps its own expanded flag and caches the row's
 * views when it expands. SubOrderAdapter creates a fresh instance, starting collapsed, each time
 * it binds a row with at least one gift.
 */
package com.ralnodex.lanneto.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ExpandGiveClickListener implements View.OnClickListener {
    final SubOrderAdapter adapter;
    /**
     * Flipped before use on each accepted tap, so true means the list has just been expanded.
     */
    private boolean expanded;
    private ImageView arrowIcon;
    private LinearLayout giftContainer;
    private TextView firstGiveText, giveText;

    ExpandGiveClickListener(SubOrderAdapter subOrderAdapter) {
        this.adapter = subOrderAdapter;
        this.expanded = false;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            this.expanded = !this.expanded;
            int i;
            if (this.expanded) {
                // The tapped row's views are looked up only when expanding. Because expanded starts
                // false, the first tap always expands, so they are set before collapse uses them.
                this.arrowIcon = (ImageView) v.findViewById(R.id.img_more_give);
                // The container must be a descendant of the tapped view and hold at least one
                // child, because getChildAt(0) is dereferenced; SubOrderAdapter attaches this
                // listener only when the row has gifts.
                this.giftContainer = (LinearLayout) v.findViewById(R.id.ll_gift_items);
                this.arrowIcon.setImageResource(R.drawable.more_give_up_arrow);
                // Turning off ellipsizing and single-line mode lets long names wrap. giveText is
                // the row's last gift text.
                this.firstGiveText = (TextView) this.giftContainer.getChildAt(0)
                        .findViewById(R.id.txt_give_item);
                // With a single gift, the first and last child are the same view.
                this.giveText = (TextView) this.giftContainer
                        .getChildAt(this.giftContainer.getChildCount() - 1).findViewById(R.id.txt_give_item);
                this.firstGiveText.setEllipsize(null);
                this.firstGiveText.setSingleLine(false);
                this.giveText.setEllipsize(null);
                this.giveText.setSingleLine(false);
                // Child 0 always stays visible, so only children from index 1 are shown.
                for (i = 0; i < this.giftContainer.getChildCount(); i++) {
                    if (i != 0) {
                        this.giftContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            // Collapse path: restores single-line truncation on the first gift and hides the rest
            // again.
            this.arrowIcon.setImageResource(R.drawable.more_give_down_arrow);
            this.firstGiveText.setEllipsize(TextUtils.TruncateAt.END);
            this.firstGiveText.setLines(1);
            this.firstGiveText.setSingleLine(true);
            for (i = 0; i < this.giftContainer.getChildCount(); i++) {
                if (i != 0) {
                    this.giftContainer.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }
}
