/*
 * Click handler that passes the fragment's text4 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class SeventhButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	SeventhButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text4);
	}
}
