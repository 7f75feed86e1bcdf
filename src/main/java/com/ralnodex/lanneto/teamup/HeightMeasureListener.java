/*
 * Records the list view's height once its first layout pass completes, then unregisters itself so
 * later layouts leave the value alone.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

class HeightMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SceneryPictureFragment fragment;

	HeightMeasureListener(SceneryPictureFragment fragment) {
		this.fragment = fragment;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		fragment.listHeight = fragment.listView.getHeight();
		// removeOnGlobalLayoutListener exists from API 16, but the strict comparison sends API 16
		// itself to the older deprecated name, which still works there.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			fragment.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			fragment.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}

}
