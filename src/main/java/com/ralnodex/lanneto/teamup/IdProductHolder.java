/*
 * Caches one product row's four views, stored in the row's tag by IdProductAdapter so lookups
 * happen once per inflated row.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 最新排列的商品ViewHolder
 * 
 */
class IdProductHolder {
	final IdProductAdapter adapter;
	ImageView image;
	TextView title;
	TextView price;
	TextView sales;

	IdProductHolder(IdProductAdapter adapter) {
		this.adapter = adapter;
	}

}
