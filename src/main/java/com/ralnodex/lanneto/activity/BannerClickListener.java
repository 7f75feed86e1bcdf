/*
 * Opens the link for a tapped banner page, mapping the stored pager position into banner1Links
 * using the size of banner1Urls.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

	final BannerPagerAdapter adapter;
	
	private final int position;

	BannerClickListener(BannerPagerAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// For example, with three URLs, position 7 gives index 1, so banner1Links needs at least
		// as many entries as banner1Urls.
		adapter.activity.openUrl(adapter.activity.banner1Links.get(position % adapter.activity.banner1Urls.size()));
	}
}
