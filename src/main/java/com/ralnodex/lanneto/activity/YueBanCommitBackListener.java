package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class YueBanCommitBackListener implements View.OnClickListener{

	/** 父Activity */
	final YueBanCommitActivity activity;

	YueBanCommitBackListener(YueBanCommitActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Back button of the commit screen; closing goes through NetworkUtils.goBack.
		NetworkUtils.goBack(activity);
	}
}
