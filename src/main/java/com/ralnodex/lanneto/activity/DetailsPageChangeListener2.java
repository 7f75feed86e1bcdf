/*
 * Slides a tab indicator under a pager and highlights the current tab on the details screen. The
 * listener changes only views that belong to the activity it is given: the indicator's layout
 * params, the text colours of the three tab labels and the visibility of the bottom bar. During a
 * drag, `onPageScrolled` moves the indicator in step with the finger. `onPageSelected` settles the
 * colours once a page has been chosen.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

class DetailsPageChangeListener2 implements ViewPager.OnPageChangeListener {

    final PackTravelsStayDetailsActivity activity;

    DetailsPageChangeListener2(final PackTravelsStayDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.indicator.getLayoutParams();
        // The left margin is the page index times a quarter of the screen width, plus the dragged
        // fraction of one quarter. The quarter is integer-divided before the float multiply.
        // Example: screenWidth 1080 gives a quarter of 270, so position 1 at offset 0.5 gives 135
        // + 270 = 405.
        layoutParams.leftMargin = (int) (activity.screenWidth / 4 * positionOffset) + activity.screenWidth / 4 * position;
        activity.indicator.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int i) {
        // Only pages 0 to 2 are handled; any other index leaves the colours and the bottom bar
        // unchanged.
        if (i == 0) {
            activity.firstTab.setTextColor(activity.getResources().getColor(R.color.teamup_black));
            activity.secondTab.setTextColor(activity.getResources().getColor(R.color.teamup_gray));
            activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.teamup_gray));
            activity.bottomBar.setVisibility(View.VISIBLE);
        } else if (i == 1) {
            activity.secondTab.setTextColor(activity.getResources().getColor(R.color.teamup_black));
            activity.firstTab.setTextColor(activity.getResources().getColor(R.color.teamup_gray));
            activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.teamup_gray));
            activity.bottomBar.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            activity.thirdTab.setTextColor(activity.getResources().getColor(R.color.teamup_black));
            activity.firstTab.setTextColor(activity.getResources().getColor(R.color.teamup_gray));
            activity.secondTab.setTextColor(activity.getResources().getColor(R.color.teamup_gray));
            activity.bottomBar.setVisibility(View.VISIBLE);
        }
    }

}
