package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

/**
 * Records a first visit to an ask, both locally and on the server, then opens its detail screen.
 * Runs on a worker thread.
 */
class WendaDetailOpener implements Runnable {
	final WendaListFragment2 fragment;
	private final int askId;

	WendaDetailOpener(WendaListFragment2 fragment, int askId) {
		this.fragment = fragment;
		this.askId = askId;
	}

	@Override
	public void run() {
		AppPreferences
				.putString(fragment.getActivity(), askId + "", askId + "");
		// dataService is assigned in AskLoadTask4.loadAsks, which has already run whenever list
		// rows exist to be tapped.
		fragment.dataService.addAskBrowser(fragment.getActivity(),
				askId + "");
		Activity activity = fragment.getActivity();
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity,
				WenDaXiangQingYe.class);
		intent.putExtra("XiangQingID", "" + askId);
		MobclickAgent.onEvent(activity, "HNWAskInfoViewController");
		activity.startActivity(intent);
	}
}
