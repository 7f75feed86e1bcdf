/*
 * Reads the author's user ID from fragment.plans at the position captured when the row was bound,
 * records an analytics event and starts the VIP center with that ID.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the comment author's VIP center page, unless the tap is a fast repeat.
 */
class VipClickListener2 implements View.OnClickListener {

	final CommentAdapter3 adapter;
	private final int position;

	VipClickListener2(CommentAdapter3 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A tap that NetworkUtils reports as a fast repeat does nothing.
		boolean fastClick = NetworkUtils.isFastDoubleClick();
		int userId;
		if (fastClick) {
			
		} else if (!fastClick) {
			MobclickAgent.onEvent(adapter.fragment.getActivity(), "VIPCenterActivity");
			userId = adapter.fragment.plans.get(position).getUserID();
			// The ID is saved in preferences and also sent as an intent extra, each as a string
			// under its own key.
			AppPreferences.putString(adapter.fragment.getActivity(), "travels_face_to_vip_center_sp_userid",
					String.valueOf(userId));
			Intent intent = new Intent(adapter.fragment.getActivity(), VIPCenterActivity.class);
			intent.putExtra("travels_face_to_vip_center_userid", String.valueOf(userId));
			adapter.fragment.startActivity(intent);
		} 
	}
}
