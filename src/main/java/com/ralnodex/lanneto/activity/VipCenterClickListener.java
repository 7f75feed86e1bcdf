/*
 * Opens VIPCenterActivity for the author of the reply at the given position. The author's user ID
 * is passed both as an intent extra and as a value in AppPreferences, and an analytics event is
 * recorded before the start.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class VipCenterClickListener implements View.OnClickListener{

	final AskReplyAdapter host;
	private final int position;
	
	VipCenterClickListener(AskReplyAdapter context, int position){
		host = context;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		int userID = host.host.replies.get(position).getUser().getUserID();

		Intent intent = new Intent(host.host, VIPCenterActivity.class);
		intent.putExtra("travels_face_to_vip_center_userid",
				userID + "");
		// The ID is also written to preferences under a separate key, so it can be read from
		// storage as well as from the intent.
		AppPreferences.putString(host.host.getApplicationContext(),
				"travels_face_to_vip_center_sp_userid", userID + "");
		MobclickAgent.onEvent(host.host.getApplicationContext(),"VIPCenterActivity");
		host.host.startActivity(intent);
	}
	
}
