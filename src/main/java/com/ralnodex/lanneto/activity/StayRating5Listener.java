/*
 * Stores the rating in the stay activity's scoreFour as an int, so 1.5 stars is stored as 1.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 酒店评分Listener - 评分5监听
 * 
 * 
 */
class StayRating5Listener implements RatingBar.OnRatingBarChangeListener {
	final PackStayCommentActivity activity;

	StayRating5Listener(PackStayCommentActivity packStayCommentActivity) {
		activity = packStayCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// 将评分写到全局变量上
		activity.scoreFour = (int) rating;
	}
}
