/*
 * Keeps the scenery details tab strip in step with its ViewPager. While the user swipes, it moves
 * tabIndicator in quarter-screen steps. When a page is selected, it colours that tab with the app
 * colour and the other two grey, and shows the bottom bar. All state it touches lives on the
 * details activity, whose views must be set up before paging starts.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

/**
 * 什么时候调用:
 * 
 * 在页面切换完成后也会调用此方法．在滑动过程中切换不同页面时也会调用此方法．
 */
class SceneryDetailsPageChangeListener implements OnPageChangeListener {
    final PackTravelsSceneryDetailsActivity activity;

    SceneryDetailsPageChangeListener(PackTravelsSceneryDetailsActivity param) {
        activity = param;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * 滑动时调用
     */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.tabIndicator
				.getLayoutParams();

		// The integer division by 4 runs before the offset multiply. At screenWidth 720, position
		// 2 and offset 0.25 this gives 180*0.25 + 180*2 = 405px.
		params.leftMargin = (int) (activity.screenWidth / 4 * positionOffset)
				+ activity.screenWidth / 4 * position;
		activity.tabIndicator.setLayoutParams(params);
	}

	/**
	 * 当前选中页面的位置.
	 * <p>
	 * 页面切换完成后调用，滑动过程中切换也会调用不同页面只调用一次
	 * <p>
	 * 这个参数的位置是从0开始的
	 */
	@Override
	public void onPageSelected(int position) {
		// Positions 0 to 2 map to tabOne, tabTwo and tabThree. Any other position changes nothing.
		if (position == 0) {
			activity.tabOne.setTextColor(activity.getResources().getColor(
					R.color.app_color));
			activity.tabTwo.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			activity.tabThree.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			// 底部工具bar显示
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			activity.tabTwo.setTextColor(activity.getResources().getColor(
					R.color.app_color));
			activity.tabOne.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			activity.tabThree.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			// 底部工具bar显示
			activity.bottomBar.setVisibility(View.VISIBLE);
		} else if (position == 2) {
			activity.tabThree.setTextColor(activity.getResources().getColor(
					R.color.app_color));
			activity.tabOne.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));
			activity.tabTwo.setTextColor(activity.getResources().getColor(
					R.color.hint_grey));

			// 底部工具bar显示
			activity.bottomBar.setVisibility(View.VISIBLE);
		}
	}

}
