/*
 * Opens YueBanPublishYueBanActivity with an address extra built from the activity's sortOrder and
 * its title text, then dismisses the filter popup.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class PublishYueBanClickListener implements View.OnClickListener{
	final YueBanActivity host;
	PublishYueBanClickListener(YueBanActivity context){
		host = context;
	}
	@Override
	public void onClick(View v) {
		// The analytics event is recorded before the double-click check, so ignored fast taps are
		// still counted.
		MobclickAgent.onEvent(host, "InitiateInfoTeamUpViewController");
		if (!NetworkUtils.isFastDoubleClick()) {
			Intent intent = new Intent();
			intent.setClass(host, YueBanPublishYueBanActivity.class);
			// A null sortOrder is replaced with an empty string so the extra never begins with
			// "null". For example, an empty sortOrder and the title " Park " give " Park".
			if (host.sortOrder == null) {
				host.sortOrder = "";
			}
			intent.putExtra("address", host.sortOrder + " " + host.titleView.getText().toString().trim());
			host.startActivity(intent);
			host.filterPopup.dismiss();
		}
	}
	
}
