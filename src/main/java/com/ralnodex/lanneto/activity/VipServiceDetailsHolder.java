/*
 * Caches the views of one VIP service details row: product image, title, price and count, the
 * trade-tie list with its section and divider, and the gift section with its toggle and arrow.
 */
package com.ralnodex.lanneto.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class VipServiceDetailsHolder {
	TextView countView;
	View giftBottomLine;
	LinearLayout giftContainer;
	View giftLine;
	TextView giftTitleView;
	LinearLayout giftToggleView;
	ImageView productImage;
	TextView priceView;
	RecyclerView tradeTieList;
	LinearLayout tradeTieContainer;
	View tradeTieLine;
	TextView titleView;
	ImageView toggleArrow;
	final VipServiceDetailsAdapter adapter;

	VipServiceDetailsHolder(VipServiceDetailsAdapter paramVipServiceDetailsAdapter) {
		this.adapter = paramVipServiceDetailsAdapter;
	}
}
