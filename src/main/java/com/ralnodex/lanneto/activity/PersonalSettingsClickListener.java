/*
 * Opens the device's network settings through NetworkUtils.openNetworkSettings when the attached
 * view is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PersonalSettingsClickListener implements View.OnClickListener {
	final ShoppingVipPersonalSettingsActivity activity;

	PersonalSettingsClickListener(ShoppingVipPersonalSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.openNetworkSettings(activity);
	}
}
