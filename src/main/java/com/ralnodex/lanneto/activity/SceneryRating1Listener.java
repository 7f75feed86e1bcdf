/*
 * Stores the rating in the activity's scoreFour, truncated to an int so that 3.5 becomes 3. The
 * submit task sends it as the main score argument.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 景点评分Listener - 评分1监听
 * 
 * 
 */
class SceneryRating1Listener implements RatingBar.OnRatingBarChangeListener {
	final PackSceneryCommentActivity activity;

	SceneryRating1Listener(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		ratingBar.getNumStars();
		// 将评分写到全局变量上
		activity.scoreFour = (int) rating;
	}
}
