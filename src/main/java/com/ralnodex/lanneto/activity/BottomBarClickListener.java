/*
 * Click listener that hands its ReleaseTravelsActivity to NetworkUtils.goBack each time the view
 * it is attached to is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class BottomBarClickListener implements View.OnClickListener {
	
	final ReleaseTravelsActivity activity;
	
	BottomBarClickListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		NetworkUtils.goBack(activity);
	}

}
