/*
 * Copies the rating bar's value into the activity's environmentScore, dropping any fractional
 * part.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;

class PackCookingRatingListener2 implements OnRatingBarChangeListener {
    
    final PackCookingCommentActivity activity;
    
    PackCookingRatingListener2(PackCookingCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,
            boolean fromUser) {
        int numStars = ratingBar.getNumStars();
        // The cast truncates, so a 3.5-star rating stores 3.
        activity.environmentScore = (int)rating;
    }
}
