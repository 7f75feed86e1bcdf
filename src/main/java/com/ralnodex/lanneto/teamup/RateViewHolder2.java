/*
 * Holds the views of one rate row: time, text, rating bar, three pictures in a container, avatar
 * and user name, kept so a row's lookups happen once.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * 商品评论
 * 
 */
class RateViewHolder2 {
	final ShopRateListFragment fragment;
	TextView createTime;
	TextView content;
	RatingBar ratingBar;
	LinearLayout picContainer;
	ImageView firstPic;
	ImageView secondPic;
	ImageView thirdPic;
	ImageView avatar;
	TextView userName;

	RateViewHolder2(ShopRateListFragment fragment) {
		this.fragment = fragment;

	}

}
