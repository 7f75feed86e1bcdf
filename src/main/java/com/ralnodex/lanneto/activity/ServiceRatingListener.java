/*
 * Stores this rating bar's value in environmentScore as a whole number with the fraction dropped:
 * 3.5 stars gives 3.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class ServiceRatingListener implements RatingBar.OnRatingBarChangeListener {
    final PackRecreationCommentActivity activity;

    ServiceRatingListener(PackRecreationCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar arg0, float msg, boolean arg2) {
        activity.environmentScore = (int) msg;
    }
}
