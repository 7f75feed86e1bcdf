/*
 * Keeps the placeholder cell's image view so PlaceholderAdapter can hide it.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

/**
 * 持有者
 *
 */
class PlaceholderHolder {

	final PlaceholderAdapter adapter;
	ImageView image;

	PlaceholderHolder(PlaceholderAdapter adapter) {
		this.adapter = adapter;
	}

}
