/*
 * Caches one log row's background, icon and two text views, stored as the row's tag so getView
 * looks them up once.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ServiceLogEntryHolder {
	View background;
	ImageView iconView;
	TextView logView;
	TextView timeView;
	final ShoppingVipServiceLogActivity activity;

	ServiceLogEntryHolder(ShoppingVipServiceLogActivity paramShoppingVipServiceLogActivity) {
		this.activity = paramShoppingVipServiceLogActivity;
	}
}
