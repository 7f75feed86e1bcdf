/*
 * Handles a tap on the like button of the travels preview screen. With no session key it shows a
 * login hint, logs an analytics event and opens the login screen, with no repaint. When the user
 * is logged in and has not liked yet, it checks the network, marks the activity busy, sets
 * extraText to "0" and starts a new TravelsPreviewTask. When already liked, it picks a toast from
 * the last favAddResponse. Every logged-in tap then draws the like icon pressed and highlights
 * shareCount.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

class LikeClickListener3 implements View.OnClickListener {

	LikeClickListener3(TravelsPreviewActivity activity) {
		this.activity = activity;
	}


	/**
	 * The screen whose session, like state, task and bottom-bar views this listener works on.
	 */
	final TravelsPreviewActivity activity;

	@Override
	public void onClick(View v) {
		if(NetworkUtils.isFastDoubleClick()) {
	        return;
		}
	      //判断用户是否登录
	      if(activity.sessionKey != null && !activity.sessionKey.isEmpty()){
			    // isFavorite serves as the like state on this button: false sends the like
			    // request, while true only shows a message.
			    if(!activity.isFavorite){ //没有赞过
			        if (NetworkUtils.isNetworkAvailable(activity)) {
			        	// busy is set only when a request is actually started.
			        	activity.busy = true;
				        //大拇指
				     	activity.extraText = String.valueOf(0);
				     	activity.refreshTask = new TravelsPreviewTask(activity);
				     	activity.refreshTask.execute();
				    
						
					}else{
						ToastUtil.show(activity, "请检查您的网络");
					}
			    }else{ //点过赞
			        if(activity.favAddResponse != null){
			        	// This reads the same favAddResponse field that FavoriteClickListener
			        	// reads. A false status with an unmatched errCode shows nothing.
			        	if(!activity.favAddResponse.getFavStatus()) {
				        	String errCode = activity.favAddResponse.getErrCode();
				        	if (errCode.equals("user_Integrals_error")){
				        		ToastUtil.show(activity, "亲,您的积分为负分哦，不能执行这个操作，快去赚取更多积分吧");
				        	}else if(errCode.equals("Topical_is_faved")){
				        		ToastUtil.show(activity, "亲,您已经赞过了");
				        	}
				        }else {
				        	ToastUtil.show(activity, "亲,您已经赞过了");
				        }
			        }
					 else {
						 // Reached when the travel counts as liked but no response has been stored
						 // yet.
						 ToastUtil.show(activity, "亲,不能赞了哦");
					 }
			       

			    }
	          //本地先显示
	          activity.arrowIcon.setImageResource(R.drawable.travels_like_pressed_0357);
	          // The pressed icon is drawn at once, before any response arrives, and the other
	          // three icons are reset.
	          activity.flagIcon.setImageResource(R.drawable.travels_comment_normal_035b);
	          activity.dotIcon.setImageResource(R.drawable.travels_favorite_normal_035d);
	          activity.starIcon.setImageResource(R.drawable.travels_share_normal_0367);
		   
		   //  设置四个按钮的文字颜色和图标
		   activity.shareCount.setTextColor(activity.getResources().getColor(R.color.travel_blue));
		   activity.viewCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
		   activity.commentCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
		   activity.likeCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
	           
	      }else{
	    	  // Logged-out taps leave the bottom bar's icons and colours unchanged.
	    	  ToastUtil.show(activity, "你还没有登陆，请先登录哦");
	    	  MobclickAgent.onEvent(activity, "LoginViewController");
		      Intent intent = new Intent(activity,
		        		LoginActivity.class);
		      activity.startActivity(intent);
	      }
	}

}
