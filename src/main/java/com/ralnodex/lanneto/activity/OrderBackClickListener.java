package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Back button handler that finishes the order list activity through NetworkUtils.goBack.
 */
class OrderBackClickListener implements android.view.View.OnClickListener {
    
	final ShoppingVIPMyOrder activity;

	OrderBackClickListener(ShoppingVIPMyOrder required)
	{
		activity = required;
	}

	public void onClick(View view)
	{
		NetworkUtils.goBack(activity);
	}
}
