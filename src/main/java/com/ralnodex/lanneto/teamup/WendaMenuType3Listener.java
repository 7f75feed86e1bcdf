/*
 * Handles menu entry 3 of the Q&A popup. It reloads the stored session key into the fragment, then
 * opens the login screen when the key is null or empty, or WenDaCaiDanActivity with type 3
 * otherwise. Either way it dismisses the popup, which WendaMenuPopupListener has already created
 * before attaching this listener.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.activity.WenDaCaiDanActivity;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

/** Click listener for menu type 3. */
class WendaMenuType3Listener implements View.OnClickListener {
	private final WendaMenuPopupListener menuListener;

	WendaMenuType3Listener(WendaMenuPopupListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(View v) {
		// The key is fetched again on each click rather than cached, so a recent login is seen.
		menuListener.fragment.sessionKey = AppPreferences.getString(menuListener.fragment.getActivity(), "mSessionKey");
		if (menuListener.fragment.sessionKey == null || menuListener.fragment.sessionKey.equals("")) {
			Toast.makeText(menuListener.fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(menuListener.fragment.getActivity(), LoginActivity.class);
			MobclickAgent.onEvent(menuListener.fragment.getActivity(), "LoginViewController");
			menuListener.fragment.startActivity(intent);
			menuListener.fragment.popupWindow.dismiss();
		} else {
			Intent intent = new Intent(menuListener.fragment.getActivity(), WenDaCaiDanActivity.class);
			// Type 3 is all that separates this entry from entries 1 and 2, which open the same
			// activity.
			intent.putExtra("type", 3);
			MobclickAgent.onEvent(menuListener.fragment.getActivity(), "MyTabBarViewController");
			menuListener.fragment.startActivity(intent);
			menuListener.fragment.popupWindow.dismiss();
		}
	}
}
