/*
 * Click handler that passes the fragment's text11 field to openSkipUrl to open that link.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class EleventhButtonClickListener implements View.OnClickListener {
	final HomeFragment fragment;

	EleventhButtonClickListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	public void onClick(View v) {
		fragment.openSkipUrl(fragment.text11);
	}
}
