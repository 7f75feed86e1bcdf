package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 *
 * 点击监听
 */
class SceneryDetailsClickListener implements View.OnClickListener {
	final PackTravelsSceneryDetailsActivity activity;

    SceneryDetailsClickListener(PackTravelsSceneryDetailsActivity param) {
		activity = param;
	}

	@Override
	public void onClick(View v) {
		// All click handling goes to NetworkUtils.openNetworkSettings with the details activity.
		NetworkUtils.openNetworkSettings(activity);
	}

}
