/*
 * Stores a row's product rating, cut to an int (4.5 becomes 4), in itemsCount and in rateIds under
 * the row position, which SubmitReviewClickListener reads.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.RatingBar;

class ProductRatingListener implements RatingBar.OnRatingBarChangeListener {

    ProductRatingListener(OrderListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        host.host.itemsCount = ((int) rating);
        host.host.rateIds.put(this.position, host.host.itemsCount);
    }

    final OrderListAdapter host;
    private final int position;
}
