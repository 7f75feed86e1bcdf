/*
 * Click handler that passes the fragment's text24 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class FifthButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	FifthButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text24);
	}
}
