/*
 * Rating-bar listener that copies the chosen star count onto the comment activity's price score.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

/**
 * 评分监听器
 * 
 * 处理评分变化
 * 
 */
class PackCookingRatingListener implements RatingBar.OnRatingBarChangeListener {
    
	/** 所属的评论Activity */
	final PackCookingCommentActivity activity;
	
	/**
	 * 创建评分监听器
	 * 
	 * @param activity 评论Activity
	 */
	PackCookingRatingListener(PackCookingCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The cast drops the fraction, so a rating of 3.5 is stored as 3. Changes made in code,
		// not only by the user, are copied too.
		activity.priceScore = (int) rating;
	}
}
