package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Back button handler that finishes the rental activity through NetworkUtils.goBack.
 */
class RentBackClickListener implements android.view.View.OnClickListener
{
	final ShoppingVIPRentActivity activity;

	RentBackClickListener(ShoppingVIPRentActivity required)
	{
		activity = required;
	}

	public void onClick(View view)
	{
		NetworkUtils.goBack(activity);
	}
}
