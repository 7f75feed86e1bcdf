/*
 * Opens the member center for the author of the first team-up, ignoring fast repeated taps and
 * logging an analytics event.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class VipCenterClickListener2  implements View.OnClickListener{
	
	private int userId;
	final YueBanXiangQingActivity activity;
	
	VipCenterClickListener2(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(activity.getApplicationContext(), "VIPCenterActivity");
			// Reads the ID from the first team-up, so teamUps must not be empty here.
			userId = activity.teamUps.get(0).getUserID();
			// The user ID is written both to preferences and to the intent extra, each time as a
			// string.
			AppPreferences.putString(activity.getApplicationContext(), "travels_face_to_vip_center_sp_userid", String.valueOf(userId));
			Intent intent = new Intent(activity.getApplicationContext(), VIPCenterActivity.class);
			intent.putExtra("travels_face_to_vip_center_userid", String.valueOf(userId));
			activity.startActivity(intent);
		}
	}
}
