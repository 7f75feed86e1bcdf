package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.AppUtils;

/**
 * Back button on the classification screen; any click calls AppUtils.goBack.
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
		AppUtils.goBack(activity);
	}
	
	final ShonPingClassificationActivity activity;
}
