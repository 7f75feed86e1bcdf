/*
 * Opens the link for a tapped thumbnail page, indexing banner5Links by the pager position modulo
 * the size of banner5Urls.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {

	final ThumbnailPagerAdapter adapter;
	
	private final int position;

	ThumbnailClickListener(ThumbnailPagerAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// For example, with five URLs, position 13 gives index 3, so banner5Links needs at least
		// as many entries as banner5Urls.
		adapter.activity.openUrl(adapter.activity.banner5Links.get(position % adapter.activity.banner5Urls.size()));
	}
}
