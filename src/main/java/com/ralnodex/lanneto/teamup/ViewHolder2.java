/*
 * Caches the child views of one bbspost_item row. AskAdapter stores it as the row's tag, so a
 * recycled row is refilled without repeating findViewById.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder2 {
	final WenDaListFragment2 owner;
	TextView rewardsView;
	TextView nameView;
	TextView typeView;
	TextView titleView;
	TextView contentView;
	ImageView image1View;
	ImageView image2View;
	ImageView image3View;
	TextView replysView;
	TextView timeView;
	TextView noReplyLayout;
	TextView noReplyHint;
	
	
	ViewHolder2(WenDaListFragment2 f)
	{
		owner = f;
	}
	
}
