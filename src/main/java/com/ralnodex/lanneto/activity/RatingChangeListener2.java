/*
 * Copies each rating bar change into the comment activity's serviceScore, truncating the float, so
 * 3.5 stars is stored as 3.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class RatingChangeListener2 implements RatingBar.OnRatingBarChangeListener {
	
	RatingChangeListener2(PackCookingCommentActivity activity){
		this.activity = activity;
	}
	
	final PackCookingCommentActivity activity;

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		activity.serviceScore = (int) rating;
		
	}
}
