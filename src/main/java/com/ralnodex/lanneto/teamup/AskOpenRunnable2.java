/*
 * Runs off the UI thread when a question is opened for the first time. It records the id in
 * preferences under its own string, calls addAskBrowser, and then starts the detail activity with
 * the id as the "XiangQingID" extra.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class AskOpenRunnable2 implements Runnable{
	
	private final int askId;
	final AskListFragment owner;
	AskOpenRunnable2(AskListFragment owner, int askId){
		this.owner = owner;
		this.askId = askId;
	}

	@Override
	public void run() {
		AppPreferences.putString(owner.getActivity(), askId+"", askId+"");
		owner.askService.addAskBrowser(owner.getActivity(), askId+"");
		Activity activity = owner.getActivity();
		// The fragment may have been detached while the service call ran. In that case there is no
		// activity to start from, so it stops here.
		if (activity == null) {
			return;
		}
		Intent intent = new Intent(activity, WenDaXiangQingYe.class);
		intent.putExtra("XiangQingID", askId+"");
		MobclickAgent.onEvent(activity, "HNWAskInfoViewController");
		activity.startActivity(intent);
	}
	

}
