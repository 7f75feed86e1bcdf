/*
 * Opens the VIP center page of the user who posted a plan when their avatar is tapped, ignoring
 * rapid repeat taps and logging an analytics event.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.Plan;
import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class VipCenterClickListener2 implements View.OnClickListener {
	private final int position;

	VipCenterClickListener2(PlanAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		MobclickAgent.onEvent(adapter.fragment.getActivity(), "VIPCenterActivity");
		int userID = adapter.fragment.plans.get(position).getUserID();
		// The poster's id is passed two ways, both as strings: it is saved in preferences and put
		// in the intent extras.
		AppPreferences.putString(adapter.fragment.getActivity(), "travels_face_to_vip_center_sp_userid", String.valueOf(userID));
		Intent vipCenterIntent = new Intent(adapter.fragment.getActivity(), VIPCenterActivity.class);
		vipCenterIntent.putExtra("travels_face_to_vip_center_userid", String.valueOf(userID));
		adapter.fragment.startActivity(vipCenterIntent);
	}

	final PlanAdapter adapter;
}
