/*
 * Handles a tap on the comment tab of the travels preview screen. Repeated fast taps are ignored.
 * It opens the comment screen for the loaded travel, or shows a network hint when no travel is
 * loaded. Either way it repaints the four bottom-bar icons and count labels on the shared
 * activity.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class CommentTabClickListener implements View.OnClickListener {

	
	CommentTabClickListener(TravelsPreviewActivity activity) {
		this.activity = activity;
	}
	
	
	/**
	 * The screen whose topical, icon and count fields this listener reads and writes; it is set
	 * once in the constructor.
	 */
	final TravelsPreviewActivity activity ;



	@Override
	public void onClick(View v) {
		// A rapid second tap returns here, so it neither launches the screen again nor repaints.
		if(NetworkUtils.isFastDoubleClick()) {
	        return;
		}
			    	
		 // A null topical is treated as the data not having loaded, which is why the toast asks
		 // the user to check the network.
		 if(activity.topical != null){
			 MobclickAgent.onEvent(activity, "commentsTravelViewController");
			
			    Intent intent = new Intent(activity,
			    		TravelsCommentActivity.class);
			    intent.putExtra("travelid", String.valueOf(activity.topical.getID()));
			    activity.startActivity(intent);
		 }else{
			 ToastUtil.showCentered(activity, "请检查您的网络");
		 }
		   //  设置四个按钮的文字颜色和图标
		   activity.flagIcon.setImageResource(R.drawable.travels_comment_pressed_035a);
		   activity.arrowIcon.setImageResource(R.drawable.travels_like_normal_0358);
		   activity.dotIcon.setImageResource(R.drawable.travels_favorite_normal_035d);
		   activity.starIcon.setImageResource(R.drawable.travels_share_normal_0367);
		   
		   // Only likeCount gets the highlight colour on this path; the other three labels go
		   // gray.
		   activity.shareCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
		   activity.viewCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
		   activity.commentCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
		   activity.likeCount.setTextColor(activity.getResources().getColor(R.color.travel_blue));
		}
}
