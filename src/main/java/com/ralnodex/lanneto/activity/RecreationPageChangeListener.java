/*
 * Keeps the recreation details tab strip in step with its ViewPager. While the user swipes, it
 * slides the indicator view in quarter-screen steps. When a page is selected, it colours that tab
 * with the app colour and the other two grey. It dereferences the activity's indicator, tab and
 * bottom bar views, so those must exist before the listener receives events.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

/**
 * 
 * 什么时候调用. 在页面切换完成后也会调用此方法．在滑动过程中切换不同页面时也会调用此方法．
 */
class RecreationPageChangeListener implements OnPageChangeListener {
	final PackTravelsRecreationDetailsActivity activity;

	RecreationPageChangeListener(PackTravelsRecreationDetailsActivity param) {
		activity = param;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * 滑动时调用.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.indicatorView
				.getLayoutParams();
		// Each page moves the indicator by a quarter of the screen, and the integer division
		// happens before the offset multiply. At screenWidth 1080, position 1 and offset 0.5 this
		// gives 270*0.5 + 270*1 = 405px.
		params.leftMargin = (int) (activity.screenWidth / 4 * positionOffset)
				+ activity.screenWidth / 4 * position;
		activity.indicatorView.setLayoutParams(params);
	}

	/**
	 * 页面切换完成后调用，滑动过程中切换也会调用不同页面只调用一次
	 * 当前被选中页面的位置,postion这个参数是初始为0的int类型变量，也就是页卡的位置，这里一定要记住它是从0开始的
	 */
	@Override
	public void onPageSelected(int position) {
		// Positions 0 to 2 map to the three tabs, and any other position leaves the colours
		// unchanged. Each of the three branches shows the bottom bar.
		if (position == 0) {
			activity.tabFirst.setTextColor(activity.getResources().getColor(
					R.color.app_color));
			activity.tabSecond.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			activity.tabThird.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			// 底部工具bar显示
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			activity.tabSecond.setTextColor(activity.getResources().getColor(
					R.color.app_color));
			activity.tabFirst.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			activity.tabThird.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			// 底部工具bar显示
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else if (position == 2) {
			activity.tabThird.setTextColor(activity.getResources().getColor(
					R.color.app_color));
			activity.tabFirst.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			activity.tabSecond.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			// 底部工具bar显示
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}
}
