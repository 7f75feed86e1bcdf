/*
 * Click handler that passes the fragment's text14 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class TwelfthButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	TwelfthButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text14);
	}
}
