/*
 * Stores the rating in the stay activity's scoreFive as an int, so 3.5 stars is stored as 3.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 酒店评分Listener - 评分2监听
 * 
 * 
 */
class StayRating2Listener implements RatingBar.OnRatingBarChangeListener {
	final PackStayCommentActivity activity;

	StayRating2Listener(PackStayCommentActivity packStayCommentActivity) {
		activity = packStayCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// 将评分写到全局变量上
		activity.scoreFive = (int) rating;
	}
}
