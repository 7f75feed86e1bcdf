/*
 * Holds one grid tile's thumbnail and delete icon, cached as the tile's tag by PhotoGridAdapter.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

// 照片列表item帮定类
class PhotoViewHolder {
	
	final YueBanCommitActivity activity;
	
	PhotoViewHolder(YueBanCommitActivity activity) {
		this.activity = activity;
	}
	
	//照片列表图片和删除图标
	ImageView thumbView, deleteView;
}
