/*
 * View holder for one emoji grid cell, stored as its view's tag.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.widget.ImageView;

class EmojiHolder {
	public ImageView icon;
	final EmojiGridAdapter adapter;

	EmojiHolder(EmojiGridAdapter adapter) {
		this.adapter = adapter;
	}
}
