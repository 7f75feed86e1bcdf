/*
 * Back button handler for the message details screen; finishing the activity returns to the screen
 * that launched it.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

class DetailsBackClickListener implements View.OnClickListener
{
	final ShoppingVipMessageDetailsActivity activity;

	DetailsBackClickListener(ShoppingVipMessageDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
