package com.ralnodex.lanneto.view;

class ResetScrollRunnable implements Runnable {
	final VerticalViewPager pager;

	ResetScrollRunnable(VerticalViewPager verticalviewpager) {
		pager = verticalviewpager;
	}

	@Override
	public void run() {
		// The scroll state is set to 0 before the scroll is completed.
		pager.setScrollState(0);
		pager.completeScroll();
	}
}
