/*
 * Holds the one image view of a face grid cell, kept in the cell's tag.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

class ImageViewHolder{
	
	ImageView image;
	final YueBanXiangQingActivity activity;
	
	ImageViewHolder(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}
}
