/*
 * Handles a tap on the share-tab button. It opens a fresh GroupPopupWindow anchored bottom-left on
 * the preview screen, raised by 50 dp converted through dipToPx. It then repaints the bottom bar
 * with the share icon pressed and commentCount highlighted.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;

class SharePopupClickListener implements View.OnClickListener {

	
	SharePopupClickListener(TravelsPreviewActivity activity) {
		this.activity = activity;
	}
	
	final TravelsPreviewActivity activity ;



	@Override
	public void onClick(View v) {
		// Dropping rapid repeat taps keeps a double tap from opening two popups.
		if(NetworkUtils.isFastDoubleClick()) {
	        return;
		}
			    	
		// A new popup is built on each tap, so its adapter reads the groups list as it is now.
		GroupPopupWindow popup = 
				new GroupPopupWindow(activity,activity);
		int xOffset = 0;
		int yOffset = TravelsPreviewActivity.dipToPx(activity, 50.0F);
		
		// 显示窗口
		popup.showAtLocation(activity.bottomView, 
				Gravity.BOTTOM | Gravity.LEFT, xOffset, yOffset); // 在窗口左下方显示
			   //  设置四个按钮的文字颜色和图标
		   activity.starIcon.setImageResource(R.drawable.travels_share_pressed_0366);
		   activity.dotIcon.setImageResource(R.drawable.travels_favorite_normal_035d);
		   activity.flagIcon.setImageResource(R.drawable.travels_comment_normal_035b);
		   activity.arrowIcon.setImageResource(R.drawable.travels_like_normal_0358);
		   activity.shareCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
		   activity.viewCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
		   // On this path commentCount is the label given the highlight colour; the other three go
		   // gray.
		   activity.commentCount.setTextColor(activity.getResources().getColor(R.color.travel_blue));
		   activity.likeCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
	}
	
}
