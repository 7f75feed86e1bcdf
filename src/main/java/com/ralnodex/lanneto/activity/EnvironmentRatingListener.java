/*
 * Rating-bar listener that stores the new rating, truncated to an int, in the comment activity's
 * serviceScore field.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class EnvironmentRatingListener implements RatingBar.OnRatingBarChangeListener{

	final PackTravelsDestinationsCommentActivity activity;

	EnvironmentRatingListener(PackTravelsDestinationsCommentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onRatingChanged(RatingBar ratingBar3, float ratingrate3,
			boolean arg2) {
		// The cast drops the fraction, so 3.5 stars becomes 3.
		activity.serviceScore = (int) ratingrate3;
	}	

}
