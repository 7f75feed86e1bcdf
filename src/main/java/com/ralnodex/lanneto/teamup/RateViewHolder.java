/*
 * Holds the avatar, nickname, time, content, rating bar, three picture slots and their container
 * for one review row, so RateListAdapter can rebind a recycled row without looking up views again.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

class RateViewHolder {
	ImageView picture;
	TextView userNick;
	TextView rateTime;
	TextView rateContent;
	RatingBar ratingBar;
	ImageView pic1;
	ImageView pic2;
	ImageView pic3;
	LinearLayout picLayout;
	final ShopPingDetailsFragment fragment;

	RateViewHolder(ShopPingDetailsFragment fragment) {
		this.fragment = fragment;
	}
}
