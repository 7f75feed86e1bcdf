/*
 * Caches one scenery photo row's image and remove-button views so that SceneryCommentImageAdapter
 * can rebind recycled rows quickly.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

/**
 * 景点点评图片适配器 - ViewHolder
 * 
 */
class SceneryCommentViewHolder {
	ImageView image;
	ImageView removeButton;
	final PackSceneryCommentActivity activity;

	SceneryCommentViewHolder(
			PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}
}
