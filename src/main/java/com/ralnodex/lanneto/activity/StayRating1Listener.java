/*
 * Stores the rating in the stay activity's scoreOne, cast to int so that fractions drop, e.g. 4.5
 * stars is stored as 4.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 酒店评分Listener - 评分1监听
 * 
 * 
 */
class StayRating1Listener implements RatingBar.OnRatingBarChangeListener {
	final PackStayCommentActivity activity;

	StayRating1Listener(PackStayCommentActivity packStayCommentActivity) {
		activity = packStayCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		ratingBar.getNumStars();
		// 将评分写到全局变量上
		activity.scoreOne = (int) rating;
	}
}
