/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Each page's key object is its view,
 * so isViewFromObject compares by identity, and pages are added to or removed from the container
 * as the pager creates or drops them. The page count follows the list's current size.
 */
package com.ralnodex.lanneto.pcustomerservice;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 表情页适配器: one page per view of the list.
 */
class FacePagerAdapter extends PagerAdapter {
	private ArrayList<View> pageViews;

	FacePagerAdapter(ArrayList<View> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pageViews.get(position));
	}
}
