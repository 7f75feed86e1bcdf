/*
 * Records the picture list's height into CookingPictureFragment.listHeight after a layout pass,
 * then unregisters itself so that later layouts leave the value alone.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * 得到listview的高度
 *
 */
class ListHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final CookingPictureFragment fragment;

	ListHeightListener(CookingPictureFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * NewApi is suppressed because removeOnGlobalLayoutListener only exists from API 16 and is
	 * called only above it; older versions use the deprecated removeGlobalOnLayoutListener.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		fragment.listHeight = fragment.listView.getHeight();
		// 按系统版本移除这个OnGlobalLayoutListener
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN)
			fragment.listView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		else
			fragment.listView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
	}
}
