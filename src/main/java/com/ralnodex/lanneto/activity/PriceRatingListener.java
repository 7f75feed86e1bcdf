/*
 * Rating-bar listener that stores the new rating, truncated to an int, in the comment activity's
 * foodScore field.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class PriceRatingListener implements RatingBar.OnRatingBarChangeListener{

	final PackTravelsDestinationsCommentActivity activity;

	PriceRatingListener(PackTravelsDestinationsCommentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRatingChanged(RatingBar ratingBar1, float ratingrate1,
			boolean arg2) {
		// The cast keeps only whole stars, so 2.5 becomes 2.
		activity.foodScore = (int)ratingrate1;
	}	

}
