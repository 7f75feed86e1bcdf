/*
 * Caches the ImageView that HiddenImageAdapter.getView finds, and is stored as the row view's tag
 * for reuse.
 */
package com.ralnodex.lanneto.activity;

import android.widget.ImageView;

/**
 * @类名: HiddenImageHolder.java
 * @描述: 隐藏图片持有者.
 */
class HiddenImageHolder {
	ImageView imageView;

	final HiddenImageAdapter owner;

	HiddenImageHolder(HiddenImageAdapter param) {
		owner = param;
	}
}
