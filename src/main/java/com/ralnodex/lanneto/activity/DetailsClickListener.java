package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Back button on the details screen; any click calls NetworkUtils.goBack.
 */
class DetailsClickListener
	implements View.OnClickListener
{
	DetailsClickListener(ShopPingDetailsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		NetworkUtils.goBack(activity);
	}

	final ShopPingDetailsActivity activity;
}
