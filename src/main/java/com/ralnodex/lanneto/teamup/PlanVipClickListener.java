/*
 * Opens the VIP center for the user who posted the plan in the bound row when that row's avatar is
 * tapped.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class PlanVipClickListener implements View.OnClickListener {

	final PlanListAdapter adapter;
	private final int position;
	PlanVipClickListener(PlanListAdapter adapter, int position) {

		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// Taps that isFastDoubleClick reports as too quick are ignored. Otherwise an analytics
		// event is logged, and the user ID is saved in preferences and sent as an extra, under
		// different keys, before the activity starts.
		if(!NetworkUtils.isFastDoubleClick()){
			MobclickAgent.onEvent(adapter.fragment.getActivity(), "VIPCenterActivity");
			int userId = adapter.fragment.plans.get(position).getUserID();
			AppPreferences.putString(adapter.fragment.getActivity(), "travels_face_to_vip_center_sp_userid", String.valueOf(userId));
			Intent intent = new Intent(adapter.fragment.getActivity(),VIPCenterActivity.class);
			intent.putExtra("travels_face_to_vip_center_userid", String.valueOf(userId));
			adapter.fragment.startActivity(intent);
		}
		
	}

}
