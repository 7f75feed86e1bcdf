/*
 * Stores the star rating the user picks into the comment activity's flavorScore.
 */
package com.ralnodex.lanneto.activity;

import android.widget.RatingBar;

class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
	final PackCookingCommentActivity activity;

	RatingChangeListener(PackCookingCommentActivity packCookingCommentActivity)
	{
		activity = packCookingCommentActivity;
	}

	/**
	 * 记录星级评分
	 */
	@Override
	public void onRatingChanged(RatingBar parent, float rating, boolean fromUser)
	{
		// The cast drops the fraction, so 3.5 stars is saved as 3.
		activity.flavorScore = (int)rating;
	}
}
