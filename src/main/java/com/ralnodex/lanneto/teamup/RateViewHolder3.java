/*
 * Holds the views of one rated-item row. RateListAdapter3 fills it once when it inflates the row
 * and reuses it through the row's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class RateViewHolder3 {

	final VipRatedFragment fragment;

	RateViewHolder3(VipRatedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	ImageView thumb;
	TextView title;
	TextView content;
	RatingBar ratingBar;
	RecyclerView picList;
	LinearLayout infoLayout;
	View divider1;
	View divider2;
}
