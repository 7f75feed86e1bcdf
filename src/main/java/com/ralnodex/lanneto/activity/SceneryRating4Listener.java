/*
 * Stores the rating in scoreThree as an int, so 1.5 becomes 1. The submit task sends it with the
 * third label in the detail string.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 景点评分Listener - 评分4监听
 * 
 * 
 */
class SceneryRating4Listener implements RatingBar.OnRatingBarChangeListener {
	final PackSceneryCommentActivity activity;

	SceneryRating4Listener(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// 将评分写到全局变量上
		activity.scoreThree = (int) rating;
	}
}
