/*
 * Opens the personal travel-notes screen from a YoujiFragment button after logging an analytics
 * event, and ignores any click for which NetworkUtils.isFastDoubleClick returns true.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.TravelsPersonalCenterActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/** Click listener for my travel notes button. */
class MyTravelClickListener implements View.OnClickListener {
	/**
	 * Host fragment, which supplies both the Intent context and the startActivity call.
	 */
	private final YoujiFragment fragment;

	MyTravelClickListener(YoujiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isFastDoubleClick()) {
			MobclickAgent.onEvent(fragment.getActivity(), "MyTravelViewController");
			Intent intent = new Intent(fragment.getActivity(), TravelsPersonalCenterActivity.class);
			fragment.startActivity(intent);
		}
	}
}
