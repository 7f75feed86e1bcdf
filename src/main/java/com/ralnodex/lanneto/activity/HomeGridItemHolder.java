/*
 * Holds a grid cell's icon and label views so that a reused cell skips findViewById.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 首页图标视图
 */
class HomeGridItemHolder {
	
	ImageView icon;		
	TextView label;		
	final ShoppingHomeActivity activity;
	
	HomeGridItemHolder(ShoppingHomeActivity activity) {
		this.activity = activity;
	}
}
