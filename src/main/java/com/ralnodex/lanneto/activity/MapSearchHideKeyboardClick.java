/*
 * Hides the soft keyboard for the map search screen on each click of the bound view.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class MapSearchHideKeyboardClick implements OnClickListener{

	final TravelsMapSearchActivity activity;

	MapSearchHideKeyboardClick(TravelsMapSearchActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NetworkUtils.hideKeyboard(activity);
	}

}
