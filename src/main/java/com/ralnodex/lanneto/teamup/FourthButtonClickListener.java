/*
 * Click handler that passes the fragment's text22 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class FourthButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	FourthButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text22);
	}
}
