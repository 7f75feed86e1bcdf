/*
 * Stores a row's logistics rating, cut to an int (3.5 becomes 3), in countById under the row
 * position, where SubmitReviewClickListener reads it.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.RatingBar;

class LogisticsRatingListener implements RatingBar.OnRatingBarChangeListener {

    LogisticsRatingListener(OrderListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        host.host.refreshCount = ((int) rating);
        host.host.countById.put(this.position, host.host.refreshCount);
    }

    final OrderListAdapter host;
    private final int position;
}
