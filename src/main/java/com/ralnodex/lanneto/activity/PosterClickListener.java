/*
 * Opens the link for a tapped poster page, indexing banner2Links by the pager position modulo the
 * size of banner2Urls.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class PosterClickListener implements View.OnClickListener {

	final PosterPagerAdapter adapter;
	
	private final int position;

	PosterClickListener(PosterPagerAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// For example, with three URLs, position 4 gives index 1, so banner2Links needs at least
		// as many entries as banner2Urls.
		adapter.activity.openUrl(adapter.activity.banner2Links.get(position % adapter.activity.banner2Urls.size()));
	}
}
