/*
 * Stores the rating in the stay activity's scoreTwo as an int, so 2.5 stars is stored as 2.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 酒店评分Listener - 评分3监听
 * 
 * 
 */
class StayRating3Listener implements RatingBar.OnRatingBarChangeListener {
	final PackStayCommentActivity activity;

	StayRating3Listener(PackStayCommentActivity packStayCommentActivity) {
		activity = packStayCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// 将评分写到全局变量上
		activity.scoreTwo = (int) rating;
	}
}
