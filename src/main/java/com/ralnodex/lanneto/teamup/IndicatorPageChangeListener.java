/*
 * Keeps the icon indicator dots in step with the icon pager. It lights the dot whose index equals
 * the selected page.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

// 轮播图标同步小圆点
class IndicatorPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment fragment;

	IndicatorPageChangeListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		for (int i = 0; i < fragment.iconDots.getChildCount(); i++) {
			ImageView dot = (ImageView) fragment.iconDots.getChildAt(i);
			// Unlike the banner dots, no modulo is applied here, because icon pager positions are
			// not wrapped.
			dot.setImageResource(arg0 == i ? R.drawable.dot_ : R.drawable.dot);
		}
	}
}
