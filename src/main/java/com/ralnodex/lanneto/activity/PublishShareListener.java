/*
 * Opens the network settings, hosted by the publish activity, whenever the share view is clicked.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

// 分享
class PublishShareListener implements View.OnClickListener {
	
	final YueBanPublishYueBanActivity activity;
	
	PublishShareListener(YueBanPublishYueBanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NetworkUtils.openNetworkSettings(activity);
	}
}
