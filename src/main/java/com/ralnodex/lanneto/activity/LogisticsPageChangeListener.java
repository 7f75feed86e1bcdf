package com.ralnodex.lanneto.activity;

/**
 * Page listener of the logistics tabs (one page per package). The TabPageIndicator already marks
 * the selected tab itself, so a page change asks nothing more of the screen.
 */
class LogisticsPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

	final ShoppingVIPPhysicalDistribution activity;

	LogisticsPageChangeListener(ShoppingVIPPhysicalDistribution activity) {
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
	}
}
