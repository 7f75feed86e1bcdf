/*
 * Runs on a new thread for an ask that has no stored visit mark yet. It stores the ID as a
 * preference under its own value, reports the view through dataService, then opens the detail
 * screen with the ID as a string.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class OpenDetailRunnable2 implements Runnable {
	final WenDaCaiDanFragment owner;
	private final int id;

	OpenDetailRunnable2(WenDaCaiDanFragment f, int id) {
		owner = f;
		this.id = id;
	}

	@Override
	public void run() {
		AppPreferences.putString(owner.getActivity(), id + "", id + "");
		owner.dataService.addAskBrowser(owner.getActivity(), id + "");
		Activity activity = owner.getActivity();
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, WenDaXiangQingYe.class);
		intent.putExtra("XiangQingID", "" + id);
		MobclickAgent.onEvent(activity, "HNWAskInfoViewController");
		activity.startActivity(intent);

	}

}
