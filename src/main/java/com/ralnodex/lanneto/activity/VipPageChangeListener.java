/*
 * Keeps the VIP centre's four tabs in step with its ViewPager. While the pager scrolls, it slides
 * the indicator bar under the titles; when a page is selected, it recolours the titles. The
 * indicator's left margin is the only layout value it changes, and scroll state changes are
 * ignored.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import com.ralnodex.lanneto.R;

@SuppressWarnings("deprecation")
class VipPageChangeListener implements ViewPager.OnPageChangeListener {
    final VIPCenterActivity activity;

    VipPageChangeListener(VIPCenterActivity centerActivity){activity = centerActivity;}

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float v, int positionOffsetPixels) {

        // Each tab is a quarter of screenWidth wide, and the margin is that width times the page
        // index plus the fraction scrolled. Example: screenWidth 1080 gives 270 per tab, so
        // position 1 with offset 0.5 puts the indicator at 270 + 135 = 405 pixels.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.indicator
                .getLayoutParams();
        // screenWidth / 4 is integer division done before the float multiply, so a width of 1082
        // also yields 270 per tab; the final product is truncated to int.
        layoutParams.leftMargin = (int) (activity.screenWidth / 4 * v) + activity.screenWidth / 4 * position;
        activity.indicator.setLayoutParams(layoutParams);
    }

    @Override
    public void onPageSelected(int arg0) {
        // Pages 0 to 3 map to tabText1, tabText3, tabText4 and tabText5. The selected title gets
        // colour R.color.main_question_time_bg and the others R.color.gray_text.
        switch (arg0) {
            case 0:
                // tabText1 also shows the user's nickname, which VipUserInfoTask sets.
                activity.tabText1.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.main_question_time_bg));
                activity.tabText3.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText4.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText5.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                break;
            case 1:
                activity.tabText3.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.main_question_time_bg));
                activity.tabText1.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText4.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText5.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                break;
            case 2:
                activity.tabText4.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.main_question_time_bg));
                activity.tabText3.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText1.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText5.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                break;
            case 3:
                activity.tabText4.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText3.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText1.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.gray_text));
                activity.tabText5.setTextColor(activity.getApplicationContext().getResources().getColor(R.color.main_question_time_bg));
                break;
            // Pages beyond 3 leave every title colour unchanged.
            default:
                break;
        }
    }

}
