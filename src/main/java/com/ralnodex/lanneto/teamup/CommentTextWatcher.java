/*
 * Runnable started on a new thread when an Ask without a read marker is tapped. It stores the
 * marker, reports the view through owner.dataLoader, then opens the detail activity with the Ask
 * ID. getActivity is read again after the report call, and the run stops if the fragment has
 * detached by then.
 */
package com.ralnodex.lanneto.teamup;

import android.app.Activity;
import android.content.Intent;

import com.ralnodex.lanneto.activity.WenDaXiangQingYe;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class CommentTextWatcher implements Runnable {
	final CommentActivityRetryListener owner;
	private final int askId;

	CommentTextWatcher(CommentActivityRetryListener owner, int upc) {
		this.owner = owner;
		this.askId = upc;
	}

	@Override
	public void run() {
		AppPreferences.putString(owner.getActivity(), askId + "", askId + "");
		
		owner.dataLoader.addAskBrowser(owner.getActivity(), askId + "");
		Activity activity = owner.getActivity();
		if (activity == null) {
			return;
		}
		
		Intent intent = new Intent(activity,
				WenDaXiangQingYe.class);

		intent.putExtra("XiangQingID", "" + askId);
		MobclickAgent.onEvent(activity,
				"HNWAskInfoViewController");
		
		activity.startActivity(intent);
	}
}
