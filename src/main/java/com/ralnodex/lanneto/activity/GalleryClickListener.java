/*
 * Opens the link for a tapped gallery page, indexing banner6Links by the pager position modulo the
 * size of banner6Urls.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class GalleryClickListener implements View.OnClickListener {

	final GalleryPagerAdapter adapter;
	
	private final int position;

	GalleryClickListener(GalleryPagerAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// For example, with two URLs, position 5 gives index 1, so banner6Links needs at least as
		// many entries as banner6Urls.
		adapter.activity.openUrl(adapter.activity.banner6Links.get(position % adapter.activity.banner6Urls.size()));
	}
}
