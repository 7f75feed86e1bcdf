/*
 * Holds the photo and delete ImageViews of one StayPicAdapter row, and is reused through the row
 * view's tag.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

class PicViewHolder {
	ImageView imageView;
	ImageView deleteView;
	
	final PackStayCommentActivity activity;
	
	PicViewHolder(PackStayCommentActivity packstaycommentactivity){	
		activity = packstaycommentactivity;
	}
}
