/*
 * Keeps a dot indicator in step with paging. On each page selection it walks every child of
 * bannerDots4, lighting the one whose index matches the wrapped page and greying all others.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class BannerPageChangeListener2 implements ViewPager.OnPageChangeListener {

	final ShoppingHomeActivity activity;

	BannerPageChangeListener2(ShoppingHomeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		ImageView indexDotLighted = null;

		// Each pass resets every dot, so no light from an earlier selection is left behind.
		for (int i = 0; i < activity.bannerDots4.getChildCount(); ++i) {
			indexDotLighted = (ImageView) activity.bannerDots4.getChildAt(i);
			// The page index wraps by banner4Urls.size(), so with four URLs page 9 lights dot 1. A
			// dot is lit only if a child exists at that wrapped index.
			indexDotLighted.setImageResource(i == index
					% activity.banner4Urls.size() ? R.drawable.industry_icon_scrolling_index
					: R.drawable.industry_icon_scrolling_index_grey);
		}
	}

}
