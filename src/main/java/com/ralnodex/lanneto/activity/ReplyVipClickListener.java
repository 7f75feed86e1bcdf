/*
 * Opens VIPCenterActivity for the author of the tapped reply and ignores fast repeat taps. The
 * user ID is stored in preferences and also passed as an intent extra.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.lanneto.http.rq.TeamupReply;
import com.ralnodex.lanneto.utils.AppPreferences;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

class ReplyVipClickListener implements View.OnClickListener {
    private final int position;
final ReplyAdapter host;
	ReplyVipClickListener(ReplyAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
        // A fast repeat tap does nothing and logs no analytics event.
        if (NetworkUtils.isFastDoubleClick())
            return;
		// The event is logged before the null-user check, so a reply with no user still counts a
		// click.
		MobclickAgent.onEvent(host.activity.getApplicationContext(), "VIPCenterActivity");
		
		if (host.activity.replies.get(position).getTeamupUser() == null)
			return;
		int mTravelsId = host.activity.replies.get(position).getTeamupUser().getUserID();
		// Both keys carry the same ID as a decimal string.
		AppPreferences.putString(host.activity.getApplicationContext(), "travels_face_to_vip_center_sp_userid", String.valueOf(mTravelsId));
		
		Intent mintent = new Intent(host.activity.getApplicationContext(), VIPCenterActivity.class);
		mintent.putExtra("travels_face_to_vip_center_userid", String.valueOf(mTravelsId));
		host.activity.startActivity(mintent);
      
		
	}

}
