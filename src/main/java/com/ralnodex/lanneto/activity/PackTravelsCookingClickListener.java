/*
 * Click handler for the cooking list activity that calls NetworkUtils.goBack with the activity,
 * whichever view was clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PackTravelsCookingClickListener implements View.OnClickListener{
	
	final PackTravelsCookingActivity activity;
	
	PackTravelsCookingClickListener(PackTravelsCookingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.goBack(activity);
	}

}
