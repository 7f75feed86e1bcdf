/*
 * Shows or hides the service-details activity's express list on alternate clicks. The expanded
 * state lives in this listener, not in the view.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final ShoppingVipServiceDetailsActivity activity;
    /**
     * Starts false, so the first click shows expressList; each click flips it.
     */
    boolean isExpand;

    ToggleClickListener(ShoppingVipServiceDetailsActivity a) {
        activity = a;
        isExpand = false;
    }

    @Override
    public void onClick(View v) {
        // The flag, not the list's current visibility, decides the outcome, so a visibility change
        // made elsewhere is ignored by the next click.
        isExpand = !isExpand;
        if (isExpand) {
            activity.expressList.setVisibility(View.VISIBLE);
        } else {
            activity.expressList.setVisibility(View.GONE);
        }
    }
}
