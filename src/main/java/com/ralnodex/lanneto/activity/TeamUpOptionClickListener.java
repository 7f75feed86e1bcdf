/*
 * Responds to any tap by calling NetworkUtils.showLoginTip with the detail activity, and does
 * nothing else.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class TeamUpOptionClickListener implements View.OnClickListener{
	
	final YueBanXiangQingActivity activity;
	
	TeamUpOptionClickListener(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View v) {
		NetworkUtils.showLoginTip(activity);
	}
}
