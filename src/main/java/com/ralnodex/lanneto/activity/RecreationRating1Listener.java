/*
 * Copies the rating into the activity's serviceScore as an int, so 3.5 becomes 3. The submit task
 * sends it as the second detail pair.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 娱乐评分Listener - 评分1监听
 * 
 * 
 */
class RecreationRating1Listener implements
		RatingBar.OnRatingBarChangeListener {
	final PackRecreationCommentActivity activity;

	RecreationRating1Listener(
			PackRecreationCommentActivity packRecreationCommentActivity) {
		activity = packRecreationCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		activity.serviceScore = (int) rating;
	}
}
