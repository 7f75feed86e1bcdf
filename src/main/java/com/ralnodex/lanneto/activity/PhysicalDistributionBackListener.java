package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Back button handler that finishes the logistics activity through NetworkUtils.goBack.
 */
class PhysicalDistributionBackListener implements android.view.View.OnClickListener {
    final ShoppingVIPPhysicalDistribution activity;

	PhysicalDistributionBackListener(ShoppingVIPPhysicalDistribution activity) {
		this.activity = activity;
	}

	public void onClick(View view)
	{
		NetworkUtils.goBack(activity);
	}
}
