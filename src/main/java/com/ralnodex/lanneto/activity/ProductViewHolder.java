/*
 * Caches a product row's image, title, price and detail views so a reused row skips findViewById
 * lookups.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ProductViewHolder {
	ImageView image;
	TextView titleView;
	TextView priceView;
	TextView detailButton;
	final ShoppingHomeActivity owner;

	ProductViewHolder(ShoppingHomeActivity owner) {
		this.owner = owner;
	}
}
