/*
 * Click handler for one icon-pager page. It opens the iconUrls entry at that page's position
 * through openSkipUrl, with no wrap-around.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class ImageItemClickListener implements View.OnClickListener {
	final ImagePagerAdapter2 adapter;
	private final int position;

	ImageItemClickListener(ImagePagerAdapter2 imagePagerAdapter2, int position) {
		this.adapter = imagePagerAdapter2;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.fragment.openSkipUrl(adapter.fragment.iconUrls.get(position));
	}
}
