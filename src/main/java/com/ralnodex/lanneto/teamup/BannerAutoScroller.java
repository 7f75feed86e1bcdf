/*
 * Advances the fragment's banner pager one page every five seconds, wrapping from the last page
 * back to the first; start arms the loop, run re-posts itself, and stop cancels it.
 */
package com.ralnodex.lanneto.teamup;

import android.os.Handler;

class BannerAutoScroller extends Handler implements Runnable {
	final ShopPingDetailsFragment fragment;
	
	 BannerAutoScroller( ShopPingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	public void start() {
		// Clearing pending callbacks first keeps a repeated start from queuing two loops that
		// would advance the pager twice per period.
		stop();
		postDelayed(this, 5000);
	}

	public void stop() {
		removeCallbacks(this);
	}

	@Override
	public void run() {
		// With four pages, item 3 gives 4, which is not below the count, so the pager wraps back
		// to item 0.
		int position = fragment.bannerPager.getCurrentItem() + 1;
		if (position >= fragment.bannerPager.getAdapter().getCount()) {
			position = 0;
		}
		fragment.bannerPager.setCurrentItem(position);
		postDelayed(this, 5000);
	}
}
