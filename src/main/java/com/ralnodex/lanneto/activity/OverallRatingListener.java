/*
 * Rating-bar listener that stores the new rating, truncated to an int, in the comment activity's
 * priceScore field.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class OverallRatingListener implements RatingBar.OnRatingBarChangeListener{
	
	final PackTravelsDestinationsCommentActivity activity;

	OverallRatingListener(PackTravelsDestinationsCommentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRatingChanged(RatingBar ratingBar, float ratingrate,
			boolean arg2) {
		// Truncates the float rating, so 4.5 becomes 4 and half-star values round down.
		activity.priceScore = (int) ratingrate;
	}	

}
