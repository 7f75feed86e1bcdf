/*
 * Keeps the personal center tab strip in step with its three-page ViewPager. While swiping, it
 * slides the tab container by a third of the screen width per page. When a page settles, it
 * colours that page's tab label gcolor4 and the other two gcolor6.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

class PersonalCenterPageChangeListener implements ViewPager.OnPageChangeListener {
    final TravelsPersonalCenterActivity activity;

    PersonalCenterPageChangeListener(TravelsPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.tabContainer.getLayoutParams();
        // The margin is width/3 × offset + width/3 × position. With screenWidth 1080 (a third is
        // 360), position 1 and offset 0.5, the margin is 180 + 360 = 540. The integer division
        // drops any remainder of the width before the multiply.
        params.leftMargin = (int) (activity.screenWidth/3 * positionOffset) + (activity.screenWidth/3 * position);
        activity.tabContainer.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int index) {
        if(index == 0){
            activity.travelsTab.setTextColor(activity.getResources().getColor(R.color.gcolor4));
            activity.footprintTab.setTextColor(activity.getResources().getColor(R.color.gcolor6));
            activity.pendingTab.setTextColor(activity.getResources().getColor(R.color.gcolor6));
        }else if(index == 1){
            activity.footprintTab.setTextColor(activity.getResources().getColor(R.color.gcolor4));
            activity.travelsTab.setTextColor(activity.getResources().getColor(R.color.gcolor6));
            activity.pendingTab.setTextColor(activity.getResources().getColor(R.color.gcolor6));
        }else if(index == 2){
            activity.pendingTab.setTextColor(activity.getResources().getColor(R.color.gcolor4));
            activity.travelsTab.setTextColor(activity.getResources().getColor(R.color.gcolor6));
            activity.footprintTab.setTextColor(activity.getResources().getColor(R.color.gcolor6));
        }
    }
}
