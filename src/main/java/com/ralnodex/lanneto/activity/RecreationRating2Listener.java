/*
 * Copies the rating into the activity's priceScore as an int, so 4.5 becomes 4. The submit task
 * sends it as the third detail pair.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 娱乐评分Listener - 评分2监听
 * 
 * 
 */
class RecreationRating2Listener implements
		RatingBar.OnRatingBarChangeListener {
	final PackRecreationCommentActivity activity;

	RecreationRating2Listener(
			PackRecreationCommentActivity packRecreationCommentActivity) {
		activity = packRecreationCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		activity.priceScore = (int) rating;
	}
}
