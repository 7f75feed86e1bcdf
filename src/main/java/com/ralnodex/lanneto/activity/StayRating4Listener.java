/*
 * Stores the rating in the stay activity's scoreThree as an int, so 4.5 stars is stored as 4.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 酒店评分Listener - 评分4监听
 * 
 * 
 */
class StayRating4Listener implements RatingBar.OnRatingBarChangeListener {
	final PackStayCommentActivity activity;

	StayRating4Listener(PackStayCommentActivity packStayCommentActivity) {
		activity = packStayCommentActivity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating,
			boolean fromUser) {
		// 将评分写到全局变量上
		activity.scoreThree = (int) rating;
	}
}
