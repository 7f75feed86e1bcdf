/*
 * Click handler whose only action is calling NetworkUtils.openNetworkSettings, with the integral
 * activity as the context.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class IntegralErrorBarListener implements View.OnClickListener
{
	final ShoppingVipIntegralActivity activity;
	
	IntegralErrorBarListener(ShoppingVipIntegralActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NetworkUtils.openNetworkSettings(activity);
	}
}
