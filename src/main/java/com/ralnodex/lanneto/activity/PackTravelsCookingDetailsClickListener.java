/*
 * Click handler for the cooking detail activity that calls NetworkUtils.goBack with the activity,
 * whichever view was clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PackTravelsCookingDetailsClickListener implements View.OnClickListener{

	final PackTravelsCookingDetailsActivity activity;

	PackTravelsCookingDetailsClickListener(PackTravelsCookingDetailsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NetworkUtils.goBack(activity);
	}

}
