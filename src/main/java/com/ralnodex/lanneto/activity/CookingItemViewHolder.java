/*
 * View holder for one row of the restaurant list. CookingListAdapter.getView fills its fields by
 * xUtils injection against the teamup_list_item layout, and the holder is cached in the row's tag
 * so recycled rows skip the view lookups.
 */
package com.ralnodex.lanneto.activity;

import android.widget.TextView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.uiutil.RoundAngleImageView;
import com.lidroid.xutils.view.annotation.ViewInject;

public class CookingItemViewHolder {
	
	/**
	 * Owning adapter, kept for the holder's lifetime.
	 */
	final CookingListAdapter adapter;

	public CookingItemViewHolder(CookingListAdapter adapter) {
		this.adapter = adapter;
	}
	@ViewInject(R.id.teamUpPicview)
	RoundAngleImageView picView;
	@ViewInject(R.id.teamupTitle)
	TextView titleText;
	@ViewInject(R.id.destinationLanguagesEngText)
	TextView foodTypeText;
	@ViewInject(R.id.teamupTime)
	TextView timeText;
	@ViewInject(R.id.destinationPriceText)
	TextView priceText;
	@ViewInject(R.id.teamupRatingbar)
	TextView scoreText;
	@ViewInject(R.id.teamupAboutText)
	TextView aboutText;
	@ViewInject(R.id.teamupCommentText)
	TextView commentCountText;

}
