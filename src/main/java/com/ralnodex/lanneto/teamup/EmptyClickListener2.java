/*
 * No-op click handler that UserCenterFragment.onStart puts on the avatar whenever a session key is
 * stored.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;

class EmptyClickListener2 implements View.OnClickListener {
	
	final UserCenterFragment fragment;

	EmptyClickListener2(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 已登录时点击头像不做处理
	}
}
