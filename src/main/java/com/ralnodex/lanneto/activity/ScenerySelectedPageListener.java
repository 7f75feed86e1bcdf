/*
 * Lights the banner dot that matches the selected top pager page and dims every other dot.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class ScenerySelectedPageListener implements OnPageChangeListener {
	final PackTravelsSceneryActivity activity;

	ScenerySelectedPageListener(PackTravelsSceneryActivity params) {
		activity = params;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * 获取“当前选中页面”的位置。每当前页面切换完成后，调用该方法。
	 */
	@Override
	public void onPageSelected(int position) {
		for (int ix = 0; ix < activity.pagerIndicator.getChildCount(); ix++) {
			ImageView item = (ImageView) activity.pagerIndicator.getChildAt(ix);
			// The endless pager position is reduced modulo the URL count, so with 3 URLs position
			// 7 lights dot 1.
			item.setImageResource(position
					% activity.bannerUrls.size() == ix ? R.drawable.banner_dot_on
					: R.drawable.banner_dot_off);
		}
	}
}
