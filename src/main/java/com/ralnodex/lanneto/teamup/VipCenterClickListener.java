/*
 * Opens the member center for the author of a tapped comment avatar. Taps flagged as a fast double
 * click are ignored. Otherwise it logs an analytics event, saves the author's user ID to
 * preferences and also passes that ID as an intent extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class VipCenterClickListener implements OnClickListener {
	final CommentAdapter adapter;
	private final int position;

	VipCenterClickListener(CommentAdapter commentAdapter,int index){
		adapter = commentAdapter;
		position= index;
	}
	@Override
	public void onClick(View v) {
		boolean fastClick = NetworkUtils.isFastDoubleClick();
		if (fastClick) {

		} else {
			MobclickAgent.onEvent(this.adapter.fragment.getActivity(), "VIPCenterActivity");
			// The user ID is read at click time from the plan at the row position captured when
			// the row was bound.
			int userID = this.adapter.fragment.plans.get(position).getUserID();
			// 保存userID
			AppPreferences.putString(
					this.adapter.fragment.getActivity(),
					"travels_face_to_vip_center_sp_userid", String.valueOf(userID));

			Intent intent = new Intent(this.adapter.fragment.getActivity(), VIPCenterActivity.class);
			intent.putExtra("travels_face_to_vip_center_userid",
					String.valueOf(userID));
			this.adapter.fragment.startActivity(intent);
		}

	}
}
