/*
 * Moves bannerPager5 on one page every 5000 ms by posting itself to this Handler, and wraps to
 * page 0 after the last page. start removes any pending post first, so repeated calls leave one
 * post queued and the interval stays at 5 s.
 */
package com.ralnodex.lanneto.activity;

import android.os.Handler;

/**
 * 首页banner
 */
class HomeFourthBannerAutoScroll extends Handler implements Runnable {
	final ShoppingHomeActivity activity;
	
	HomeFourthBannerAutoScroll(ShoppingHomeActivity activity) {
		this.activity = activity;
	}
	
	public void start() {
		stop();
		this.postDelayed(this, 5000L);
	}
	
	public void stop() {
		this.removeCallbacks(this);
	}
	
	// The home screen calls startScroll/stopScroll; its touch listener calls pause/resume.
	public void startScroll() { start(); }
	public void stopScroll() { stop(); }
	void pause() { stop(); }
	void resume() { start(); }

	@Override
	public void run() {
		int index = activity.bannerPager5.getCurrentItem();
		if (activity.bannerPager5.getAdapter() != null) {
			index++;
			// With 2 pages and current page 1, the index becomes 2, which is at least 2, so it
			// resets to 0. With no adapter, the current index is set again unchanged.
			if (index >= activity.bannerPager5.getAdapter().getCount()) {
				index = 0;
			}
		}
		
		activity.bannerPager5.setCurrentItem(index);
		this.postDelayed(this, 5000L);
	}
	
}
