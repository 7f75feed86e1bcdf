/*
 * Serves the guide pages from the activity's dots array to a ViewPager and keeps the indicator row
 * in step. On each page change, the indicator at the previous currentPage goes back to yuandian2,
 * the new one gets yuandian1, and then currentPage is updated. The reset must come first because
 * it reads the old index.
 */
package com.ralnodex.lanneto.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;

/**
 * 引导页ViewPager的适配器
 */
class GuidePagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {

    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // 当前页被选中 选中当前页对应的小圆点，不选中前一个页对应的小圆点
        activity.indicatorLayout.getChildAt(activity.currentPage).setBackgroundResource(
                R.drawable.yuandian2);
        activity.indicatorLayout.getChildAt(position).setBackgroundResource(R.drawable.yuandian1);
        activity.currentPage = position;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page is the same prebuilt view that instantiateItem added, so removing
        // activity.dots[position] detaches exactly that page.
        container.removeView(activity.dots[position]);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = activity.dots[position];
        container.addView(view);
        // The view itself serves as the page key, which is why isViewFromObject compares by
        // identity.
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return activity.dots.length;
    }
}
