/*
 * Click handler whose only action is calling NetworkUtils.openNetworkSettings, with the comments
 * activity as the context.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class NetworkTipClickListener implements View.OnClickListener
{
	final ShoppingVipCommentsActivity activity;

	NetworkTipClickListener(ShoppingVipCommentsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NetworkUtils.openNetworkSettings(activity);
	}
}
