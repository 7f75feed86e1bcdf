/*
 * Opens the reviewer's member page when an avatar is tapped. The user ID of the rating at the
 * bound position is passed both as a string extra and through shared preferences, and an analytics
 * event is logged before the activity starts.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class RateUserClickListener implements View.OnClickListener {
	final RateListAdapter2 adapter;

	private final int position;

	RateUserClickListener(RateListAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		// uid + "" and String.valueOf(uid) produce the same text, so 42 becomes "42" in both the
		// extra and the stored preference.
		int uid = adapter.fragment.rates.get(position).getUser().getID();
		Intent intent = new Intent(adapter.fragment.getActivity(),
				VIPCenterActivity.class);
		// 将 用户的ID传递过去

		intent.putExtra("travels_face_to_vip_center_userid", uid + "");

		// 将userid存入到SP中
		AppPreferences.putString(adapter.fragment.getActivity(),
				"travels_face_to_vip_center_sp_userid", String.valueOf(uid));

		MobclickAgent.onEvent(adapter.fragment.getActivity(),
				"VIPCenterActivity");

		adapter.fragment.startActivity(intent);
	}

}
