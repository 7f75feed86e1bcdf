package com.ralnodex.lanneto.view;

import android.support.v4.view.ViewPager;

class ResetScrollRunnable implements Runnable {
	final VerticalViewPager pager;

	ResetScrollRunnable(VerticalViewPager verticalviewpager) {
		pager = verticalviewpager;
	}

	@Override
	public void run() {
		// The scroll state is set to idle before the scroll is completed.
		pager.setScrollState(ViewPager.SCROLL_STATE_IDLE);
		pager.completeScroll();
	}
}
