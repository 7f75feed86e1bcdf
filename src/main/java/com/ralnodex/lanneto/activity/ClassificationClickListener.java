package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Back button on the classification screen; any click calls NetworkUtils.goBack.
 */
class ClassificationClickListener	implements View.OnClickListener
{
	ClassificationClickListener(ShonPingClassificationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		NetworkUtils.goBack(activity);
	}
	
	final ShonPingClassificationActivity activity;
}
