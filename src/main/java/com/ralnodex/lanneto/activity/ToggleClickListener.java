package com.ralnodex.lanneto.activity;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ShoppingVipServiceDetailsActivity activity;
    /**
     * Starts false, so the first click shows expandableLayout; each click flips it.
     */
    boolean isExpand;

    ToggleClickListener(ShoppingVipServiceDetailsActivity a) {
        activity = a;
        isExpand = false;
    }

    @Override
    public void onClick(View v) {
        isExpand = !isExpand;
        if (isExpand) {
            activity.expandableLayout.setVisibility(View.VISIBLE);
        } else {
            activity.expandableLayout.setVisibility(View.GONE);
        }
    }
}
