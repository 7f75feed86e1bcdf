package com.ralnodex.lanneto.pcustomerservice;

import android.support.v4.view.ViewPager;

/**
 * Keeps currentPage and the dots in step with the pager. The first and last pages are blank, so
 * landing on one moves back to the emoji page next to it.
 */
class FacePageChangeListener implements ViewPager.OnPageChangeListener {
	final FaceRelativeLayout layout;

	FacePageChangeListener(FaceRelativeLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onPageSelected(int position) {
		layout.currentPage = position - 1;
		layout.selectDot(position);
		if (position == 0) {
			layout.viewPager.setCurrentItem(1);
		} else if (position == layout.dots.size() - 1) {
			layout.viewPager.setCurrentItem(position - 1);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
