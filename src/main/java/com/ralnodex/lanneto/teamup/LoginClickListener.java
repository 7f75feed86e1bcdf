/*
 * Avatar click handler installed while no session key is stored; it records a login analytics
 * event and opens the login screen.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class LoginClickListener implements View.OnClickListener {

	final UserCenterFragment fragment;

	LoginClickListener(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Both fast-double-click checks must pass before the event is logged and the login screen
		// starts.
		if (!NetworkUtils.isFastDoubleClick()) {
			if (!NetworkUtils.isFastDoubleClick()) {
				MobclickAgent.onEvent(fragment.getActivity(),
						"LoginViewController");
				intent = new Intent(fragment.getActivity(),
						LoginActivity.class);
				fragment.startActivity(intent);
			}
		}

	}

}
