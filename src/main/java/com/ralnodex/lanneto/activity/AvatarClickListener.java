/*
 * Opens VIPCenterActivity for the user who wrote the shown message. It passes that user's id both
 * as an intent extra and through AppPreferences, and logs an analytics event before starting the
 * screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;
import com.umeng.analytics.MobclickAgent;

class AvatarClickListener implements View.OnClickListener
{
	final ShoppingVipMessageDetailsActivity activity;
	
	AvatarClickListener(ShoppingVipMessageDetailsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		int userId = activity.message.getUser().getID();
		Intent vipHomeIntent=new Intent(activity,VIPCenterActivity.class);
		// Both copies carry the id as a decimal string, so 42 becomes "42".
		vipHomeIntent.putExtra(
				"travels_face_to_vip_center_userid", userId+"");
		AppPreferences.putString(activity, 
				"travels_face_to_vip_center_sp_userid", String.valueOf(userId));
		//友盟统计
		MobclickAgent.onEvent(activity,
		"VIPCenterActivity");
		
		activity.startActivity(vipHomeIntent);
	}
}
