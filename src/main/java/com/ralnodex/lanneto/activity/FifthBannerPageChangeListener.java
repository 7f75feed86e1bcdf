/*
 * Keeps the bannerDots3 indicator row in step with its pager. On each page selection, the dot at
 * the page position modulo the banner3Urls count turns red and the rest turn grey. Scroll
 * callbacks do nothing.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class FifthBannerPageChangeListener implements ViewPager.OnPageChangeListener {

    final ShoppingHomeActivity activity;

    FifthBannerPageChangeListener(ShoppingHomeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < this.activity.bannerDots3.getChildCount(); i++) {
            // Position 5 with 2 URLs gives 1, so dot 1 turns red. An empty banner3Urls makes this
            // modulo throw ArithmeticException.
            if (position % this.activity.banner3Urls.size() == i) {
                ((ImageView) this.activity.bannerDots3.getChildAt(i))
                        .setImageResource(R.drawable.red_point);
            } else {
                ((ImageView) this.activity.bannerDots3.getChildAt(i))
                        .setImageResource(R.drawable.grey_point);
            }
        }
    }
}
