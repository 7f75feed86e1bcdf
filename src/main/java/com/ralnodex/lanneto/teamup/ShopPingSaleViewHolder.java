/*
 * Holds one row's image, title, price and sales views, found once in ShopPingSaleAdapter.getView
 * and kept as the row's tag.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

class ShopPingSaleViewHolder {
	final ShopPingSaleAdapter adapter;
	ImageView imageView;
	TextView titleView;
	TextView priceView;
	TextView salesView;

	ShopPingSaleViewHolder(final ShopPingSaleAdapter adapter) {
		this.adapter = adapter;
	}
}
