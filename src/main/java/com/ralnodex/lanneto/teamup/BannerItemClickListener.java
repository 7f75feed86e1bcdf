/*
 * Click handler for one banner page. It opens the link that belongs to that page.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class BannerItemClickListener implements View.OnClickListener {
	final BannerPagerAdapter adapter;
	private final int position;

	BannerItemClickListener(BannerPagerAdapter bannerPagerAdapter, int position) {
		this.adapter = bannerPagerAdapter;
		this.position = position;
	}

	/**
	 * The pager position is virtual, so it wraps by the banner count. With 3 banners, page 7 opens
	 * bannerLinks index 1.
	 */
	@Override
	public void onClick(View view) {
		// 点击事件
		adapter.fragment.openSkipUrl(adapter.fragment.bannerLinks.get(position
				% adapter.fragment.bannerUrls.size()));
	}
}
