/*
 * Keeps the tab indicator and the four tab labels of YueBanActivity in step with the ViewPager.
 * While the pager scrolls, the indicator's left margin follows the scroll. When a page is
 * selected, its label is recolored.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener{
	final YueBanActivity host;
	
	TabPageChangeListener(YueBanActivity context){
		host = context;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * arg0 is the current page, and arg1 is the fraction scrolled toward the next page.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) host.tabIndicator
				.getLayoutParams();
		// Each tab is a quarter of the screen wide. For example, a screenWidth of 1080 gives 270
		// per tab, and page 1 at offset 0.5 gives 135 + 270 = 405.
		layoutParams.leftMargin = (int) (host.screenWidth / 4 * arg1)
				+ host.screenWidth / 4 * arg0;
		host.tabIndicator.setLayoutParams(layoutParams);
	}

	@Override
	public void onPageSelected(int arg0) {
		// The selected tab gets pageindex_bg and the other three get text. A page index outside 0
		// to 3 leaves every color unchanged.
		if (arg0 == 0) {
			host.tabOne.setTextColor(host.getResources().getColor(
					R.color.pageindex_bg));
			host.tabTwo.setTextColor(host.getResources().getColor(R.color.text));
			host.tabThree.setTextColor(host.getResources()
					.getColor(R.color.text));
			host.tabFour.setTextColor(host.getResources()
					.getColor(R.color.text));
		} else if (arg0 == 1) {
			host.tabTwo.setTextColor(host.getResources().getColor(
					R.color.pageindex_bg));
			host.tabOne.setTextColor(host.getResources().getColor(R.color.text));
			host.tabThree.setTextColor(host.getResources()
					.getColor(R.color.text));
			host.tabFour.setTextColor(host.getResources()
					.getColor(R.color.text));
		} else if (arg0 == 2) {
			host.tabThree.setTextColor(host.getResources().getColor(
					R.color.pageindex_bg));
			host.tabOne.setTextColor(host.getResources().getColor(R.color.text));
			host.tabTwo.setTextColor(host.getResources().getColor(R.color.text));
			host.tabFour.setTextColor(host.getResources()
					.getColor(R.color.text));
		} else if (arg0 == 3) {
			host.tabFour.setTextColor(host.getResources().getColor(
					R.color.pageindex_bg));
			host.tabThree.setTextColor(host.getResources().getColor(
					R.color.text));
			host.tabOne.setTextColor(host.getResources().getColor(R.color.text));
			host.tabTwo.setTextColor(host.getResources().getColor(R.color.text));
		}
	}
	
}
