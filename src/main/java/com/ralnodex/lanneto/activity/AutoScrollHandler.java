/*
 * Moves the home screen's first banner pager forward one page every 5000 ms by posting itself on
 * its own Handler. Each run posts itself again, so it keeps going until stopAutoScroll removes the
 * pending post.
 */
package com.ralnodex.lanneto.activity;

import android.os.Handler;

class AutoScrollHandler extends Handler implements Runnable {

	final ShoppingHomeActivity owner;

	AutoScrollHandler(ShoppingHomeActivity owner) {
		this.owner = owner;
	}

	public void startAutoScroll() {
		stopAutoScroll();
		postDelayed(this, 5000);
	}

	public void stopAutoScroll() {
		removeCallbacks(this);
	}

	// The home screen calls startScroll/stopScroll; its touch listener calls pause/resume.
	public void startScroll() { startAutoScroll(); }
	public void stopScroll() { stopAutoScroll(); }
	void pause() { stopAutoScroll(); }
	void resume() { startAutoScroll(); }

	@Override
	public void run() {
		int currentItem = owner.bannerPager1.getCurrentItem();
		if (owner.bannerPager1.getAdapter() != null) {
			currentItem += 1;
			// With 3 pages, item 2 becomes 3, which is not below 3, so it wraps to 0. With no
			// adapter, the same item is set again.
			if (currentItem >= owner.bannerPager1.getAdapter().getCount()) {
				currentItem = 0;
			}
		}
		owner.bannerPager1.setCurrentItem(currentItem);
		postDelayed(this, 5000);
	}

}
