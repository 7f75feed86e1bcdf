/*
 * Holds the image view of a PictureGridAdapter row so a recycled row skips the lookup by ID.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;

class PictureViewHolder {
	final PictureGridAdapter adapter;
	ImageView image;

	PictureViewHolder(PictureGridAdapter adapter) {
		this.adapter = adapter;
	}
}
