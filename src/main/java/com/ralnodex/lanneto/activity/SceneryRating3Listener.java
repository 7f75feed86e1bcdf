/*
 * Stores the rating in scoreTwo as an int, so 4.5 becomes 4. The submit task sends it with the
 * second label in the detail string.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 景点评分Listener - 评分3监听
 * 
 * 
 */
class SceneryRating3Listener implements RatingBar.OnRatingBarChangeListener {
	final PackSceneryCommentActivity activity;

	SceneryRating3Listener(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// 将评分写到全局变量上
		activity.scoreTwo = (int) rating;
	}
}
