/*
 * Records the list view's height into the pictures fragment's scrollHeight after a layout pass,
 * then unregisters itself so it runs once. Newer platform levels use removeOnGlobalLayoutListener,
 * older ones the deprecated removeGlobalOnLayoutListener.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		fragment.scrollHeight = fragment.listView.getHeight();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			fragment.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			fragment.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
	}

	HeaderLayoutListener(RecreationPicturesFragment recreationpicturesfragment) {
		fragment = recreationpicturesfragment;
	}

	final RecreationPicturesFragment fragment;
}
