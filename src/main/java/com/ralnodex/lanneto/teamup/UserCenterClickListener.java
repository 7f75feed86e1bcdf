/*
 * Opens the user centre for the reviewer whose avatar was tapped. The reviewer's id goes into the
 * intent as a string and is also written to app preferences under a second key. An analytics event
 * is then logged, and only after that does the activity start.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class UserCenterClickListener implements View.OnClickListener {
	final RateListAdapter adapter;
	private final int position;
	UserCenterClickListener(RateListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position= position;
	}
	@Override
	public void onClick(View v) {
		// The user is read again from the list at click time, so the id comes from the row's
		// current list entry.
		int custId = adapter.fragment.rateList.get(position).getUser()
				.getID();
		Intent intent = new Intent(adapter.fragment.getActivity(),
				VIPCenterActivity.class);
		intent.putExtra(
				"travels_face_to_vip_center_userid",
				custId + "");
		// 保存打开VIP个人中心时传递过来的userid
		AppPreferences
				.putString(adapter.fragment.getActivity(),
						"travels_face_to_vip_center_sp_userid",
						String.valueOf(custId));
		// The event id passed to the analytics call is the target activity's class name.
		MobclickAgent.onEvent(adapter.fragment.getActivity(),
				"VIPCenterActivity");
		adapter.fragment.startActivity(intent);
	}
}
