package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 
 * 点击监听
 */
class SceneryClickListener implements View.OnClickListener {
	final PackTravelsSceneryActivity activity;

	SceneryClickListener(PackTravelsSceneryActivity param) {
		activity = param;
	}

	@Override
	public void onClick(View v) {
		// Delegates the click to NetworkUtils.openNetworkSettings with the scenery activity.
		NetworkUtils.openNetworkSettings(activity);
	}

}
