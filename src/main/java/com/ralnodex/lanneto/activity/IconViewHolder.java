/*
 * Caches the image view of one icon grid cell so IconGridAdapter can refill a recycled cell
 * without another lookup; it also holds the icon activity it was created for.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

/*************************************************************
 * icon视图的持有者
 * 
 * 
 */
class IconViewHolder {

	ImageView iconView;

	IconViewHolder(ShoppingVipPersonalSettingsIconActivity shoppingvippersonalsettingsiconactivity) {
		super();
		this.activity = shoppingvippersonalsettingsiconactivity;
	}

	/**
	 * 用户设置的activity
	 */
	final ShoppingVipPersonalSettingsIconActivity activity;
}
