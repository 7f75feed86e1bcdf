/*
 * Click handler that passes the fragment's text18 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class SecondButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	SecondButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text18);
	}
}
