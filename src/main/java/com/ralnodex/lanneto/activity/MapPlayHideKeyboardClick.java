/*
 * Hides the soft keyboard for the map playback screen on each click of the bound view.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class MapPlayHideKeyboardClick implements OnClickListener {
	final TravelsMapPlayActivity activity;

	MapPlayHideKeyboardClick(TravelsMapPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.hideKeyboard(activity);
	}
}
