/*
 * Keeps the coupon screen's tab strip in step with its ViewPager: while paging it slides the
 * indicator view across thirds of the screen width, and when a page is selected it colors that tab
 * white and the other two with bg_color_normal.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.LinearLayout;

import com.ralnodex.lanneto.R;

class UserCouponsPageChangeListener implements OnPageChangeListener {
    final ShoppingUserCoupons coupons;

    UserCouponsPageChangeListener(ShoppingUserCoupons shoppingUserCoupons) {
        this.coupons = shoppingUserCoupons;
    }

    public void onPageScrollStateChanged(int arg0) {
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.coupons.indicatorView.getLayoutParams();
        // arg0 is the left page index and arg1 the fraction scrolled; with screenWidth 1080, page
        // 1 and fraction 0.5, the margin is 360*0.5 + 360*1 = 540.
        layoutParams.leftMargin = (int) (((float) (this.coupons.screenWidth / 3)) * arg1) + ((this.coupons.screenWidth / 3) * arg0);
        this.coupons.indicatorView.setLayoutParams(layoutParams);
    }

    public void onPageSelected(int arg0) {
        // Positions outside 0 to 2 change no colors.
        if (arg0 == 0) {
            this.coupons.firstTab.setTextColor(this.coupons.getResources().getColor(R.color.white));
            this.coupons.secondTab.setTextColor(this.coupons.getResources().getColor(R.color.bg_color_normal));
            this.coupons.thirdTab.setTextColor(this.coupons.getResources().getColor(R.color.bg_color_normal));
        } else if (arg0 == 1) {
            this.coupons.secondTab.setTextColor(this.coupons.getResources().getColor(R.color.white));
            this.coupons.firstTab.setTextColor(this.coupons.getResources().getColor(R.color.bg_color_normal));
            this.coupons.thirdTab.setTextColor(this.coupons.getResources().getColor(R.color.bg_color_normal));
        } else if (arg0 == 2) {
            this.coupons.thirdTab.setTextColor(this.coupons.getResources().getColor(R.color.white));
            this.coupons.firstTab.setTextColor(this.coupons.getResources().getColor(R.color.bg_color_normal));
            this.coupons.secondTab.setTextColor(this.coupons.getResources().getColor(R.color.bg_color_normal));
        }
    }
}
