/*
 * Opens the link for a tapped icon page, indexing banner4Links by the pager position modulo the
 * size of banner4Urls.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class IconClickListener implements View.OnClickListener {

	final IconPagerAdapter adapter;
	private final int position;

	IconClickListener(IconPagerAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		// For example, with four URLs, position 9 gives index 1, so banner4Links needs at least as
		// many entries as banner4Urls.
		adapter.activity.openUrl(adapter.activity.banner4Links.get(position % adapter.activity.banner4Urls.size()));
	}
}
