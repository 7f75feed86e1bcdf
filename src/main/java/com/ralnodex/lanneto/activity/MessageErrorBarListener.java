/*
 * Click handler whose only action is calling NetworkUtils.openNetworkSettings, with the message
 * list activity as the context.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class MessageErrorBarListener implements View.OnClickListener
{
	final ShoppingVipMessageActivity activity;
	
	MessageErrorBarListener(ShoppingVipMessageActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NetworkUtils.openNetworkSettings(activity);
	}
}
