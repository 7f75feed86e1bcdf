/*
 * Lights the indicator dot that matches the selected banner page and resets all other dots. The
 * banner pager reports ever-growing virtual positions.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

// 轮播图片同步小圆点
class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
	final HomeFragment fragment;

	BannerPageChangeListener(HomeFragment HomeFragment) {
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
		for (int i = 0; i < fragment.bannerDots.getChildCount(); i++) {
			ImageView dot = (ImageView) fragment.bannerDots.getChildAt(i);
			// The selected page modulo the banner count picks the lit dot. With 3 banners, page 5
			// lights dot 2. R.drawable.dot_ marks the current dot.
			dot.setImageResource(arg0 % fragment.bannerUrls.size() == i ? R.drawable.dot_
					: R.drawable.dot);
		}
	}

}
