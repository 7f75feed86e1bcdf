/*
 * Keeps the detail screen's tab header in step with its three-page ViewPager. While a page
 * scrolls, it moves the indicator bar by a quarter of the screen width per page. When a page is
 * selected, it highlights that tab's text, greys the other two and keeps the tab bar visible.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

class DetailsPageChangeListener implements ViewPager.OnPageChangeListener{
	
	final PackTravelsCookingDetailsActivity activity;

	DetailsPageChangeListener(PackTravelsCookingDetailsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	// 指示条随页面滑动移动
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.indicator.getLayoutParams();
		// screenWidth / 4 is integer division done before the multiply. With 1080 px, position 1
		// and offset 0.5, the margin is 135 + 270 = 405.
		lp.leftMargin = (int) (activity.screenWidth / 4 * arg1) + activity.screenWidth / 4 * arg0;
		activity.indicator.setLayoutParams(lp);
	}

	@Override
	public void onPageSelected(int arg0) {
		// Each of pages 0 to 2 gets the light-yellow highlight while the other two tabs get the
		// unselected colour; any other index changes nothing.
		if (arg0 == 0) {
			activity.firstTab.setTextColor(activity.getResources().getColor(R.color.text_color_light_yellow));
			activity.secondTab.setTextColor(activity.getResources().getColor(R.color.cateview_textcolor_unselected));
			activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.cateview_textcolor_unselected));
			activity.tabBar.setVisibility(View.VISIBLE);
		} else if (arg0 == 1) {
			activity.secondTab.setTextColor(activity.getResources().getColor(R.color.text_color_light_yellow));
			activity.firstTab.setTextColor(activity.getResources().getColor(R.color.cateview_textcolor_unselected));
			activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.cateview_textcolor_unselected));
			activity.tabBar.setVisibility(View.VISIBLE);
		} else if (arg0 == 2) {
			activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.text_color_light_yellow));
			activity.firstTab.setTextColor(activity.getResources().getColor(R.color.cateview_textcolor_unselected));
			activity.secondTab.setTextColor(activity.getResources().getColor(R.color.cateview_textcolor_unselected));
			activity.tabBar.setVisibility(View.VISIBLE);
		}
	}

}
