package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class TeamUpManageClickListener implements View.OnClickListener{
	final YueBanXiangQingActivity activity;
	
	TeamUpManageClickListener(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
		
		// Nothing happens offline. Only the owner, and only on a tap that is no fast repeat, opens the
		// manage screen. Everyone else gets a toast.
		if (activity.networkAvailable) {
			if (activity.userId == activity.ownerId) {
				if(!NetworkUtils.isFastDoubleClick()){
				MobclickAgent.onEvent(activity, "TeamUpManageViewController");
				Intent intent = new Intent();
				intent.setClass(activity.getApplicationContext(), YueBanManageActivity.class);
				intent.putExtra("XiangQinID", activity.xiangQingId);
				activity.startActivity(intent);
				}
			} else {
				ToastUtil.show(activity.getApplicationContext(), "只能进自己的约伴");
			}
		}
	}
}
