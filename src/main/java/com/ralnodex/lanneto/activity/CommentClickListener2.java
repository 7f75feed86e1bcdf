/*
 * Click handler for PackTravelsCommentActivity that sends the user to the device network settings
 * through NetworkUtils, with the activity as context.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class CommentClickListener2 implements View.OnClickListener {

	final PackTravelsCommentActivity activity;
	CommentClickListener2(PackTravelsCommentActivity packtravelscommentactivity){
		activity = packtravelscommentactivity;
	}
	
	public void onClick(View v) {
		NetworkUtils.openNetworkSettings(activity);
	}
	
}
