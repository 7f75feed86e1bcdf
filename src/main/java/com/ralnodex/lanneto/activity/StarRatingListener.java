/*
 * Stores this rating bar's value in flavorScore as a whole number with the fraction dropped: 4.5
 * stars gives 4, and 0.5 gives 0.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class StarRatingListener implements RatingBar.OnRatingBarChangeListener {
    final PackRecreationCommentActivity activity;
    StarRatingListener(PackRecreationCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar arg0, float msg, boolean arg2) {
        int allstar = arg0.getNumStars();
        activity.flavorScore = (int) msg;
    }
}
