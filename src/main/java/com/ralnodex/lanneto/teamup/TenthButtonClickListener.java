/*
 * Click handler that passes the fragment's text10 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class TenthButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	TenthButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text10);
	}
}
