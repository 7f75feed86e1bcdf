/*
 * Click handler that passes the fragment's text2 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class SixthButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	SixthButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text2);
	}
}
