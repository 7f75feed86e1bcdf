package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * Opens the comment screen for the loaded travel topic, then restyles the four bottom buttons.
 */
class CommentTabClickListener implements View.OnClickListener {

	
	CommentTabClickListener(TravelsPreviewActivity activity) {
		this.activity = activity;
	}
	
	
	final TravelsPreviewActivity activity ;



	@Override
	public void onClick(View v) {
		// A tap that isFastDoubleClick reports as too quick is dropped before any state changes.
		if(NetworkUtils.isFastDoubleClick()) {
	        return;
		}
			    	
		 // Without a loaded topical there is no ID to pass, so a network toast is shown instead.
		 if(activity.topical != null){
			 MobclickAgent.onEvent(activity, "commentsTravelViewController");
			
			    Intent intent = new Intent(activity,
			    		TravelsCommentActivity.class);
			    // The topic ID is passed as a string under "travelid".
			    intent.putExtra("travelid", String.valueOf(activity.topical.getID()));
			    activity.startActivity(intent);
		 }else{
			 ToastUtil.showCentered(activity, "请检查您的网络");
		 }
		   //  设置四个按钮的文字颜色和图标
		   activity.flagIcon.setImageResource(2130838362);
		   activity.arrowIcon.setImageResource(2130838360);
		   activity.dotIcon.setImageResource(2130838365);
		   activity.starIcon.setImageResource(2130838375);
		   
		   // The styling runs on both branches; here only likeCount gets the alternate colour.
		   activity.shareCount.setTextColor(activity.getResources().getColor(2131361843));
		   activity.viewCount.setTextColor(activity.getResources().getColor(2131361843));
		   activity.commentCount.setTextColor(activity.getResources().getColor(2131361843));
		   activity.likeCount.setTextColor(activity.getResources().getColor(2131361824));
		}
}
