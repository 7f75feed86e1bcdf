package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

// 分享
class MyYueBanShareListener implements View.OnClickListener {
	
	final YueBanMyYueBanActivity activity;
	
	MyYueBanShareListener(YueBanMyYueBanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Opens the network settings with this activity as its host.
		NetworkUtils.openNetworkSettings(activity);
	}
}
