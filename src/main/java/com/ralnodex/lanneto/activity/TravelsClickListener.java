/*
 * Click handler for PackTravelsActivity that opens the device network settings through
 * NetworkUtils, with the activity as context.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class TravelsClickListener implements View.OnClickListener {
	
	final PackTravelsActivity activity;
	TravelsClickListener(PackTravelsActivity packtravelsactivity){
		activity = packtravelsactivity;
	}
	
	public void onClick(View v) {
		NetworkUtils.openNetworkSettings(activity);
	}
}
