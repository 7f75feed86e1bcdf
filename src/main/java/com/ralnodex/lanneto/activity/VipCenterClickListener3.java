/*
 * Avatar click handler in PlanAdapter rows. It logs an analytics event and then opens
 * VIPCenterActivity for the user who wrote the plan at the captured position.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class VipCenterClickListener3 implements View.OnClickListener {

	final PlanAdapter adapter;
	private final int position;
	VipCenterClickListener3(PlanAdapter planadapter, int j) {
		adapter = planadapter;
		position = j;
	}

	public void onClick(View v) {
		MobclickAgent.onEvent(adapter.activity.getApplicationContext(),
				"VIPCenterActivity");
		int userid = adapter.activity.plans.get(position).getUserID();
		// The user ID is turned into a string, so user 42 becomes "42". It is stored through
		// AppPreferences and also passed as the intent extra.
		AppPreferences.putString(adapter.activity.getApplicationContext(),
				"travels_face_to_vip_center_sp_userid", (new StringBuilder(
						String.valueOf(userid))).toString());
		Intent intent = new Intent(adapter.activity.getApplicationContext(),
				VIPCenterActivity.class);
		intent.putExtra("travels_face_to_vip_center_userid",
				(new StringBuilder(String.valueOf(userid))).toString());
		adapter.activity.startActivity(intent);
	}

}
