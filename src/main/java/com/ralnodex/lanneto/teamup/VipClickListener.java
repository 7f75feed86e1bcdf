/*
 * Opens the VIP center for the author of a plan when its avatar is tapped. Unless
 * isFastDoubleClick reports a repeated tap, it logs an analytics event, saves the author's user ID
 * as a string in preferences and also passes it as an intent extra.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.VIPCenterActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 点击战友圈中ListView的item头像跳转至VIP中心界面
 *
 */
class VipClickListener implements View.OnClickListener{
	final PlanListAdapter2 adapter;
	private final int position;
	
	VipClickListener(PlanListAdapter2 adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
		
			// 自定义事件
			MobclickAgent.onEvent(adapter.fragment.getActivity(),
					"VIPCenterActivity");
			// The row position fixed at bind time selects the plan whose author is opened.
			int temptUserId = adapter.fragment.plans.get(position).getUserID();
			AppPreferences.putString(adapter.fragment.getActivity(),
					"travels_face_to_vip_center_sp_userid",
					String.valueOf(temptUserId));
			Intent intent = new Intent(adapter.fragment.getActivity(), VIPCenterActivity.class);
			intent.putExtra("travels_face_to_vip_center_userid",
					String.valueOf(temptUserId));
			adapter.fragment.startActivity(intent);
		}
	}
}
