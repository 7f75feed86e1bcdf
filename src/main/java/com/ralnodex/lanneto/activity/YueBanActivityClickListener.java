package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class YueBanActivityClickListener implements View.OnClickListener{
	final YueBanActivity host;
	YueBanActivityClickListener(YueBanActivity context){
		host = context;
	}
	
	@Override
	public void onClick(View v) {
		// The whole click is delegated to NetworkUtils.openNetworkSettings with the activity.
		NetworkUtils.openNetworkSettings(host);
	}
	
}
