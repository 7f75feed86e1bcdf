/*
 * Stores a row's service rating, cut to an int (2.5 becomes 2), in ratedCount and in scoreById
 * under the row position, which SubmitReviewClickListener reads.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.RatingBar;

class ServiceRatingListener implements RatingBar.OnRatingBarChangeListener {

    ServiceRatingListener(OrderListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        host.host.ratedCount = ((int) rating);
        host.host.scoreById.put(this.position, host.host.ratedCount);
    }

    final OrderListAdapter host;
    private final int position;
}
