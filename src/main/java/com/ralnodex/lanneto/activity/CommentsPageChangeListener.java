/*
 * Keeps the comments screen's tabs in step with swiping. When the pager settles on page 0 or 1, it
 * calls selectFirstTab or selectSecondTab on the activity. Other positions and the scroll
 * callbacks do nothing.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class CommentsPageChangeListener implements OnPageChangeListener
{
	final ShoppingVipCommentsActivity activity;

	CommentsPageChangeListener(ShoppingVipCommentsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {}

	@Override
	public void onPageSelected(int position)
	{
		switch (position) {
			case 0:
				activity.selectFirstTab();
				break;
			case 1:
				activity.selectSecondTab();
				break;
			default:
				break;
		}
	}
}
