/*
 * Rating-bar listener that stores the new rating, truncated to an int, in the comment activity's
 * foodRating field.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class ServiceRatingListener2 implements RatingBar.OnRatingBarChangeListener{

	final PackTravelsDestinationsCommentActivity activity;

	ServiceRatingListener2(PackTravelsDestinationsCommentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRatingChanged(RatingBar ratingbar2, float ratingrate2,
			boolean arg2) {
		ratingbar2.getNumStars();
		// Truncates toward zero, so 3.5 stars is stored as 3.
		activity.foodRating = (int)ratingrate2;
	}	

}
