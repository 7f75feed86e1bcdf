/*
 * Serves an effectively endless banner pager for JinnangFragment by repeating bannerUrls. Each
 * page position maps to a URL by modulo, and a fresh center-cropped ImageView is created, added to
 * the container and filled through ImageLoader with bannerOptions.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

class BannerPagerAdapter2 extends PagerAdapter {
    final JinnangFragment fragment;

    BannerPagerAdapter2(JinnangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (fragment.bannerUrls.size() > 0)
            container.removeView((View) object);
    }

    @Override
    public int getCount() {

        // A huge count lets the pager scroll forward almost without end. renderIndicators starts
        // at bannerUrls.size() * 10, so swiping backward also works.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % fragment.bannerUrls.size();
        String url = fragment.bannerUrls.get(index);
        ImageView image = new ImageView(fragment.getActivity());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(image);
        ImageLoader.getInstance().displayImage(url, image, fragment.bannerOptions);
        return image;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
