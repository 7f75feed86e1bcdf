package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 景点点评-按钮点击事件
 * 
 * 
 */
class SceneryCommentButtonListener implements View.OnClickListener {
	final PackSceneryCommentActivity activity;

	SceneryCommentButtonListener(PackSceneryCommentActivity packSceneryCommentActivity) {
		activity = packSceneryCommentActivity;
	}

	@Override
	public void onClick(View v) {
		// The whole click is handed to NetworkUtils.openNetworkSettings with this activity.
		NetworkUtils.openNetworkSettings(activity);
	}
}
