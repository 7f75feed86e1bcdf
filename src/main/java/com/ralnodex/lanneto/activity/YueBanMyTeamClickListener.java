/*
 * Click handler for the "my team-ups" entry. It reads the stored mSessionKey into
 * activity.searchKeyword and ignores fast repeated clicks. With a non-empty key, it logs an
 * analytics event and opens YueBanMyYueBanActivity with type 3. Otherwise it asks the user to log
 * in and opens LoginActivity. Both branches close filterPopup.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class YueBanMyTeamClickListener implements View.OnClickListener {

	final YueBanActivity activity;

	YueBanMyTeamClickListener(YueBanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The preference is read before the double-click check, so searchKeyword is refreshed even
		// when the click is ignored.
		activity.searchKeyword = AppPreferences.getString(activity,
				"mSessionKey");
		if (!NetworkUtils.isFastDoubleClick()) {
			if ((activity.searchKeyword != null)
					&& (!activity.searchKeyword.equals(""))) {
				MobclickAgent.onEvent(activity, "MyTeamUpViewController");
				Intent intent = new Intent();
				intent.setClass(activity, YueBanMyYueBanActivity.class);
				intent.putExtra("type", 3);
				activity.startActivity(intent);
				activity.filterPopup.dismiss();
			} else {
				Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(activity, LoginActivity.class);
				activity.startActivity(intent);
				activity.filterPopup.dismiss();
			}
		}
	}
}
