/*
 * Click handler that passes the fragment's text16 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class FirstButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	FirstButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text16);
	}
}
