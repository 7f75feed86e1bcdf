/*
 * Switches the cancel dialog's reason list between visible and gone on each tap that is not a
 * rapid repeat; mIsExpand starts false, so the first tap shows the list.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class ToggleVisibilityListener implements View.OnClickListener {
    boolean mIsExpand;
    final TradeListAdapter4 owner;

    ToggleVisibilityListener(TradeListAdapter4 adapter) {
        owner = adapter;
        this.mIsExpand = false;
    }

    @Override
    public void onClick(View v) {
        if (!NetworkUtils.isFastDoubleClick()) {
            this.mIsExpand = !this.mIsExpand;
            if (this.mIsExpand) {
                owner.listView.setVisibility(View.VISIBLE);
            } else {
                owner.listView.setVisibility(View.GONE);
            }
        }
    }
}
