/*
 * Supplies banner images to a ViewPager that seems endless. It reports a huge page count and wraps
 * each position onto bannerUrls. For each page it builds an ImageView, adds it to the container,
 * loads the image through the fragment's image loader and attaches a click handler for that page's
 * link.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class BannerPagerAdapter extends PagerAdapter {

	final HomeFragment fragment;

	BannerPagerAdapter(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	/**
	 * Integer.MAX_VALUE pages let the user keep swiping. The real content repeats every
	 * bannerUrls.size() pages.
	 */
	@Override
	public int getCount() {
		// 无限循环轮播
		return Integer.MAX_VALUE;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Pages are removed only while banner URLs exist.
		if (fragment.bannerUrls.size() > 0) {
			container.removeView((View) object);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// Requires a non-empty bannerUrls, because a zero-size modulo throws ArithmeticException.
		final String imageUrl = fragment.bannerUrls.get(position
				% fragment.bannerUrls.size());
		// 创建view
		ImageView imageView = new ImageView(fragment.getActivity());
		// 设置缩放
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// 添加到容器
		container.addView(imageView);
		// 设置图片点击事件
		imageView.setOnClickListener(new BannerItemClickListener(this, position));
		// 加载图片
		fragment.imageLoader.displayImage(imageUrl, imageView, fragment.imageOptions);
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
