/*
 * Caches the product image and title views of one log-screen product row, kept as the row's tag.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ServiceLogProductHolder {
	ImageView imageView;
	TextView titleView;
	final ShoppingVipServiceLogActivity activity;

	ServiceLogProductHolder(
			ShoppingVipServiceLogActivity paramShoppingVipServiceLogActivity) {
		this.activity = paramShoppingVipServiceLogActivity;
	}
}
