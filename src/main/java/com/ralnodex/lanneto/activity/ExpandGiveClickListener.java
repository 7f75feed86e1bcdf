package com.ralnodex.lanneto.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Toggles between showing only the first gift and showing all of them.
 */
class ExpandGiveClickListener implements View.OnClickListener {
    final SubOrderAdapter adapter;
    private boolean expanded;
    private ImageView arrowIcon;

    ExpandGiveClickListener(SubOrderAdapter subOrderAdapter) {
        this.adapter = subOrderAdapter;
        this.expanded = false;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            // The state belongs to this listener. getView creates a new one on every bind, so a
            // rebind starts collapsed.
            this.expanded = !this.expanded;
            int i;
            if (this.expanded) {
                // arrowIcon is looked up only when expanding. Because expanded starts false, the
                // first tap always expands, so it is set before collapse uses it.
                this.arrowIcon = (ImageView) v.findViewById(R.id.img_more_give);
                this.arrowIcon.setImageResource(R.drawable.more_give_up_arrow);
                // Turning off ellipsizing and single-line mode lets long names wrap. giveText is
                // the last gift text built by getView.
                this.adapter.firstGiveText.setEllipsize(null);
                this.adapter.firstGiveText.setSingleLine(false);
                this.adapter.giveText.setEllipsize(null);
                this.adapter.giveText.setSingleLine(false);
                for (i = 0; i < this.adapter.gives.size(); i++) {
                    if (i != 0) {
                        // Child 0 stays visible at all times, and only children 1 and above are
                        // toggled.
                        this.adapter.holder.giftContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            this.arrowIcon.setImageResource(R.drawable.more_give_down_arrow);
            // When collapsed, the first gift is cut to one line with a trailing ellipsis.
            this.adapter.firstGiveText.setEllipsize(TextUtils.TruncateAt.END);
            this.adapter.firstGiveText.setLines(1);
            this.adapter.firstGiveText.setSingleLine(true);
            for (i = 0; i < this.adapter.gives.size(); i++) {
                if (i != 0) {
                    this.adapter.holder.giftContainer.getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }
}
