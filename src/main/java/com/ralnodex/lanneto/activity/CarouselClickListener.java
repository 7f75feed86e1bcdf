/*
 * Opens the link for a tapped carousel page, indexing banner3Links by the pager position modulo
 * the size of banner3Urls.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class CarouselClickListener implements View.OnClickListener {

	final CarouselPagerAdapter adapter;
	
	private final int position;

	CarouselClickListener(CarouselPagerAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// For example, with four URLs, position 6 gives index 2, so banner3Links needs at least as
		// many entries as banner3Urls.
		adapter.activity.openUrl(adapter.activity.banner3Links.get(position % adapter.activity.banner3Urls.size()));
	}
}
