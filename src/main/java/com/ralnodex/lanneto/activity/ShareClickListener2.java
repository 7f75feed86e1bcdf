/*
 * Opens the one-key share dialog for the team-up and then closes the options popup. The share uses
 * the province as title, the city as text and the first team-up picture as image.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ShareClickListener2 implements View.OnClickListener{
	
	final YueBanXiangQingActivity activity;
	
	ShareClickListener2(YueBanXiangQingActivity activity) {
		super();
		this.activity = activity;
	}

	public void onClick(View view) {
		if (!NetworkUtils.isFastDoubleClick()) {
			OnekeyShare share = new OnekeyShare();
			share.disableSSOWhenAuthorize();
			share.setTitle(activity.province);
			share.setTitleUrl("http://w.travelshare.example/TeamUp/Share/" + activity.xiangQingId);
			share.setText(activity.city);
			String[] teamupPics = activity.teamUps.get(0).getTeamupPics();
			// An empty picture array falls back to a fixed image URL.
			if (teamupPics.length > 0) {
				share.setImageUrl(teamupPics[0]);
			} else {
				share.setImageUrl("http://f.hiphotos.baidu.com/image/h%3D200/sign=269538a28344ebf87271633fe9f8d736/2e2eb9389b504fc29897b1a4e1dde71191ef6d42.jpg");
			}
			// The same share link, built from the team-up ID, serves as the title link, the page
			// link and the site link.
			share.setUrl("http://w.travelshare.example/TeamUp/Share/" + activity.xiangQingId);
			share.setSite(activity.getString(R.string.app_name));
			share.setSiteUrl("http://w.travelshare.example/TeamUp/Share/" + activity.xiangQingId);
			share.show(activity);
			activity.pointPopup.dismiss();
		}
	}

}
