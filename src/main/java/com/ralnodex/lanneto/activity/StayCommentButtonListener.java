package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 酒店点评-按钮点击事件
 * 
 * 
 */
class StayCommentButtonListener implements View.OnClickListener {
	final PackStayCommentActivity activity;

	StayCommentButtonListener(PackStayCommentActivity packStayCommentActivity) {
		activity = packStayCommentActivity;
	}

	@Override
	public void onClick(View v) {
		// The whole click is delegated to NetworkUtils.openNetworkSettings with this activity.
		NetworkUtils.openNetworkSettings(activity);
	}
}
