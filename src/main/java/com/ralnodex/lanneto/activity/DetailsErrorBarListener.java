/*
 * Click handler whose only action is calling NetworkUtils.openNetworkSettings, with the message
 * details activity as the context.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class DetailsErrorBarListener implements View.OnClickListener
{
	final ShoppingVipMessageDetailsActivity activity;

	DetailsErrorBarListener(ShoppingVipMessageDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NetworkUtils.openNetworkSettings(activity);
	}
}
