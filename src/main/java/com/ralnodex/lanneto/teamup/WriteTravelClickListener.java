/*
 * Opens the release-travel-notes screen from a YoujiFragment button after logging an analytics
 * event, and skips any click for which NetworkUtils.isFastDoubleClick returns true.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.ReleaseTravelsActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/** Click listener for write travel note button. */
class WriteTravelClickListener implements View.OnClickListener {
	private final YoujiFragment fragment;

	WriteTravelClickListener(YoujiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The whole action, including the analytics event, is skipped for a click that the guard
		// reports.
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(fragment.getActivity(), "writeTravelViewController");
			Intent intent = new Intent(fragment.getActivity(), ReleaseTravelsActivity.class);
			fragment.startActivity(intent);
		}
	}
}
