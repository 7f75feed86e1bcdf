/*
 * Rating-bar listener that stores the new rating, truncated to an int, in the comment activity's
 * serviceRating field.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class TasteRatingListener implements RatingBar.OnRatingBarChangeListener{

	final PackTravelsDestinationsCommentActivity activity;

	TasteRatingListener(PackTravelsDestinationsCommentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRatingChanged(RatingBar ratingBar, float ratingrate,
			boolean arg2) {
		ratingBar.getNumStars();
		// Truncates toward zero, so 1.5 stars is stored as 1.
		activity.serviceRating = (int)ratingrate;
	}	

}
