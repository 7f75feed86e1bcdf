/*
 * Advances the scenery top banner every 5 seconds through this Handler. start removes any pending
 * post before scheduling, so repeated start calls leave a single queued run. run reschedules
 * itself until stop removes it.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.os.Handler;

/**
 * @类名: SceneryAutoScroller.java
 * @描述: 顶部图片滚动加载实现.
 */
@SuppressLint("HandlerLeak")
class SceneryAutoScroller extends Handler implements Runnable {

	final PackTravelsSceneryActivity activity;

	SceneryAutoScroller(PackTravelsSceneryActivity params) {
		activity = params;
	}

	public void start() {
		stop();
		postDelayed(this, 5000);
	}

	public void stop() {
		removeCallbacks(this);
	}

	@Override
	public void run() {

		int index = activity.topPager.getCurrentItem();
		// 判断pageView是否设置了Adapter
		if (activity.topPager.getAdapter() != null) {
			index++;

			// Wraps back to page 0 once past the adapter count. With SceneryBannerAdapter's
			// Integer.MAX_VALUE count, this happens only at the very last page.
			if (index >= activity.topPager.getAdapter().getCount()) {
				index = 0;
			}
		}
		activity.topPager.setCurrentItem(index);

		postDelayed(this, 5000);
	}
}
