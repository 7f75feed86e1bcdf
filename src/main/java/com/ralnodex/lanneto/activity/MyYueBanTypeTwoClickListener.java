/*
 * Opens YueBanMyYueBanActivity with type 2 for a logged-in user, or LoginActivity when the saved
 * session key is null or empty. The filter popup is dismissed on both paths.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class MyYueBanTypeTwoClickListener implements View.OnClickListener{
	final YueBanActivity host;
	MyYueBanTypeTwoClickListener(YueBanActivity context){
		host = context;
	}
	@Override
	public void onClick(View v) {
		// The session key is read into searchKeyword before the double-click check, so it is
		// updated even when the tap is ignored.
		host.searchKeyword = AppPreferences.getString(host, "mSessionKey");
		if (!NetworkUtils.isFastDoubleClick()) {
			if (host.searchKeyword == null || host.searchKeyword.equals("")) {
				Toast.makeText(host, "请先登录", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(host, LoginActivity.class);
				host.startActivity(intent);
				host.filterPopup.dismiss();
			} else {
				MobclickAgent.onEvent(host, "MyTeamUpViewController");
				Intent intent = new Intent();
				intent.setClass(host, YueBanMyYueBanActivity.class);
				// The type extra is the only difference from MyYueBanTypeOneClickListener, which
				// sends 1.
				intent.putExtra("type", 2);
				host.startActivity(intent);
				host.filterPopup.dismiss();
			}
		}
	}
	
}
