/*
 * Builds a new MessageDetailsPopup on each tap, with the details activity as both constructor
 * arguments, and shows it centered over the user layout.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

class UserLayoutClickListener implements View.OnClickListener
{
	final ShoppingVipMessageDetailsActivity activity;
	
	UserLayoutClickListener(ShoppingVipMessageDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		MessageDetailsPopup menuWindow = 
				new MessageDetailsPopup(activity, activity);
		menuWindow.showAtLocation(activity.userLayout, Gravity.CENTER, 0, 0);
	}
}
