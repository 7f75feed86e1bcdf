/*
 * Caches one photo row's thumbnail and remove-button views, so recycled rows in
 * RecreationCommentImageAdapter skip the lookups.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

/**
 * 娱乐点评图片适配器 - ViewHolder
 * 
 */
class RecreationCommentViewHolder {
	ImageView image;
	ImageView removeButton;
	
	final PackRecreationCommentActivity activity;

	RecreationCommentViewHolder(PackRecreationCommentActivity packRecreationCommentActivity) {
		activity = packRecreationCommentActivity;
	}
}
