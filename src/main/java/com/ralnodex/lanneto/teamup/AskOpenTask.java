/*
 * Runs on a worker thread the first time an ask is opened: it records a browse for the ask ID
 * through the fragment's ApiService, then opens WenDaXiangQingYe with the ID as "XiangQingID" and
 * logs an analytics event.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.umeng.analytics.MobclickAgent;

class AskOpenTask implements Runnable{
	
	final WenDaListFragment outer;
	private final int askId;
	

	AskOpenTask(WenDaListFragment outer, int askId) {
		super();
		this.outer = outer;
		this.askId = askId;
	}

	@Override
	public void run() {
		outer.dataLoader.addAskBrowser(outer.getActivity(), String.valueOf(askId));
		Activity activity = outer.getActivity();
		// getActivity returns null once the fragment is detached, and then the screen is not
		// opened.
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, WenDaXiangQingYe.class);
		intent.putExtra("XiangQingID", "" + askId);
		MobclickAgent.onEvent(activity, "HNWAskInfoViewController");
		activity.startActivity(intent);
	}

}
