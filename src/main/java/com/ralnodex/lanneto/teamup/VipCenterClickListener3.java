/*
 * Opens the user centre for the author of the comment in the tapped row. It records an analytics
 * event and passes the author's user ID both through a stored preference and as an intent extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class VipCenterClickListener3 implements View.OnClickListener {
	final CommentAdapter2 adapter;
	private final int position;
	VipCenterClickListener3(CommentAdapter2 adapter,int position) {
		this.adapter = adapter;
		this.position=position;
	}
	@Override
	public void onClick(View v) {
		// isFastDoubleClick filters out rapid repeat taps, so the screen opens once.
		if (!NetworkUtils.isFastDoubleClick()) {
			// Counts each accepted tap as an analytics event.
			MobclickAgent.onEvent(adapter.fragment.getActivity(), "VIPCenterActivity");
			// The position was fixed when the row was bound, so it must still index the same plan
			// in the fragment's list.
			int userid = adapter.fragment.plans.get(position)
					.getUserID();
			// The user ID is stored in preferences as well as sent in the intent.
			AppPreferences.putString(adapter.fragment.getActivity(),
					"travels_face_to_vip_center_sp_userid",
					String.valueOf(userid));
			Intent intent = new Intent(adapter.fragment.getActivity(),
					VIPCenterActivity.class);
			intent.putExtra(
					"travels_face_to_vip_center_userid",
					String.valueOf(userid));
			adapter.fragment.startActivity(intent);
		}
	}
}
