/*
 * Settings button handler installed by UserCenterFragment.onStart, replacing the fragment's own
 * listener on that button; it logs an analytics event and opens the settings screen.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.SettingActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class SettingsClickListener implements View.OnClickListener {
	final UserCenterFragment fragment;

	SettingsClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {

		Intent intent = null; 
			// A tap flagged by the fast-double-click check is ignored without logging anything.
			if (!NetworkUtils.isFastDoubleClick()) {
				MobclickAgent.onEvent(fragment.getActivity(),
						"MCSetViewController");
				intent = new Intent();
				intent.setClass(fragment.getActivity(),
						SettingActivity.class);
				fragment.startActivity(intent);
			}
		 
	}
}
