/*
 * Click handler that passes the fragment's text20 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class ThirdButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	ThirdButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text20);
	}
}
