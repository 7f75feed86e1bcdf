/*
 * Keeps JinnangFragment's dot indicators in step with its looping banner pager.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralnodex.lanneto.R;

class BannerPageChangeListener2 implements ViewPager.OnPageChangeListener {

    final JinnangFragment fragment;

    BannerPageChangeListener2(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The selected page maps to a dot by position modulo the banner count. With 3 URLs, page
        // 31 gives 31 % 3 = 1, so the second dot turns gray and the rest white. This relies on a
        // non-empty bannerUrls that matches the dots built by renderIndicators.
        for (int i = 0; i < fragment.indicatorLayout.getChildCount(); i++) {
            ImageView imageview = (ImageView) fragment.indicatorLayout.getChildAt(i);
            if (position % fragment.bannerUrls.size() == i) {
                imageview.setImageResource(R.drawable.gray);
            } else {
                imageview.setImageResource(R.drawable.white);
            }
        }
    }

}
