/*
 * Handles the ask-question entry of the Q&A popup menu. With no network it shows a toast.
 * Otherwise it reloads the stored session key and opens the login screen when that key is null or
 * empty, or the question screen with type 1 when it is set. Every branch ends by dismissing the
 * fragment's popup window, which WendaMenuPopupListener creates before attaching this listener.
 */
package com.ralnodex.lanneto.teamup;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.activity.LoginActivity;
import com.ralnodex.lanneto.activity.WenDaWoYaoWen;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/** Click listener for "ask question" menu option. */
class WendaAskSubmitListener implements View.OnClickListener {
	private final WendaMenuPopupListener menuListener;

	WendaAskSubmitListener(WendaMenuPopupListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(View v) {
		if (!NetworkUtils.isNetworkAvailable(menuListener.fragment.getActivity())) {
			Toast.makeText(menuListener.fragment.getActivity(), "当前网络不可用", Toast.LENGTH_SHORT).show();
			menuListener.fragment.popupWindow.dismiss();
		} else {
			// The key is reread on every click and stored on the fragment's shared sessionKey
			// field, so a login made after the popup opened is picked up here.
			menuListener.fragment.sessionKey = AppPreferences.getString(menuListener.fragment.getActivity(), "mSessionKey");
			// An empty string counts the same as a missing key; either one sends the user to log
			// in.
			if (menuListener.fragment.sessionKey == null || menuListener.fragment.sessionKey.equals("")) {
				Toast.makeText(menuListener.fragment.getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(menuListener.fragment.getActivity(), LoginActivity.class);
				MobclickAgent.onEvent(menuListener.fragment.getActivity(), "LoginViewController");
				menuListener.fragment.startActivity(intent);
				menuListener.fragment.popupWindow.dismiss();
			} else {
				Intent intent = new Intent(menuListener.fragment.getActivity(), WenDaWoYaoWen.class);
				intent.putExtra("type", 1);
				MobclickAgent.onEvent(menuListener.fragment.getActivity(), "ASKSubmitViewController");
				menuListener.fragment.startActivity(intent);
				menuListener.fragment.popupWindow.dismiss();
			}
		}
	}
}
