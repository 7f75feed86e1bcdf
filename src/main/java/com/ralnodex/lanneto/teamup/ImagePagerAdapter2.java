/*
 * Pages through the fragment's prebuilt adViews. Each ImageView is added to the pager when shown
 * and removed when destroyed. Each one also gets a click handler that opens the matching icon URL.
 */
package com.ralnodex.lanneto.teamup;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralnodex.lanneto.view.TouchedViewPager;

// 适配器
class ImagePagerAdapter2 extends PagerAdapter {

	final HomeFragment fragment;

	ImagePagerAdapter2(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public int getCount() {
		// A null adViews list gives an empty pager.
		return fragment.adViews != null ? fragment.adViews.size() : 0;
	}

	/**
	 * The container is cast to TouchedViewPager, so this adapter must be attached to one.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((TouchedViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		ImageView imageView = fragment.adViews.get(position);
		view.addView(imageView);
		// 设置图片点击事件
		imageView
				.setOnClickListener(new ImageItemClickListener(this, position));
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
