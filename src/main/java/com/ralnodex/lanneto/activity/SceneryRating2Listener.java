/*
 * Stores the rating in scoreOne as an int, so 2.5 becomes 2. The submit task sends it with the
 * first label in the detail string.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 景点评分Listener - 评分2监听
 * 
 * 
 */
class SceneryRating2Listener implements RatingBar.OnRatingBarChangeListener {
	final PackSceneryCommentActivity activity;

	SceneryRating2Listener(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// 将评分写到全局变量上
		activity.scoreOne = (int) rating;
	}
}
