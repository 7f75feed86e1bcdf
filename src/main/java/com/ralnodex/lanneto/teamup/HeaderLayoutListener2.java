/*
 * One-shot layout callback that stores the list view's measured height in the fragment's
 * headerHeight and then unregisters itself, so the height comes from the first completed layout
 * pass.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

class HeaderLayoutListener2 implements OnGlobalLayoutListener {
	final StayPictureFragment fragment;

	HeaderLayoutListener2(StayPictureFragment fragment) {
		this.fragment = fragment;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		this.fragment.headerHeight = this.fragment.listView.getHeight();

		// 移除监听
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			this.fragment.listView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		} else {
			this.fragment.listView.getViewTreeObserver()
					.removeGlobalOnLayoutListener(this);
		}

		
	}
}
