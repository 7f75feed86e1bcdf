/*
 * Click handler that passes the fragment's text8 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class NinthButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	NinthButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text8);
	}
}
