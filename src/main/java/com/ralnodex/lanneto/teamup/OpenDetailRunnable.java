/*
 * Runs on a background thread when an ask is opened for the first time. It stores the ask id in
 * preferences, using the id as both key and value, and reports the view through the fragment's
 * askApi. It then starts the detail screen with the id as the XiangQingID extra.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class OpenDetailRunnable implements Runnable {
	private final int askId;
	final WendaListFragment owner;
	
	OpenDetailRunnable(WendaListFragment owner, int askId) {
		this.owner = owner;
		this.askId = askId;
	}

	@Override
	public void run() {
		AppPreferences.putString(owner.getActivity(), askId+"", askId+"");
		owner.askApi.addAskBrowser(owner.getActivity(), askId+"");
		Activity activity = owner.getActivity();
		// A fragment no longer attached to an activity skips navigation, but the view has already
		// been recorded and reported.
		if (activity == null) {
			return;
		}
		// 跳转
		Intent intent = new Intent(activity, WenDaXiangQingYe.class);
		intent.putExtra("XiangQingID", askId+"");
		// 友盟统计
		MobclickAgent.onEvent(activity, "HNWAskInfoViewController");
		activity.startActivity(intent);
	}
}
