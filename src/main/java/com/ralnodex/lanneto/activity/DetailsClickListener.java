package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.AppUtils;

/**
 * Back button on the details screen; any click calls AppUtils.goBack.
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
		AppUtils.goBack(activity);
	}

	final ShopPingDetailsActivity activity;
}
