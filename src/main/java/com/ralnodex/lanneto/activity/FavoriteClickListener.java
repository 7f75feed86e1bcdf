/*
 * Handles a tap on the favourite button of the travels preview screen. With no session key it
 * shows a login hint, logs an analytics event and opens the login screen. When the user is logged
 * in and the travel is not yet favourited, it checks the network, marks the activity busy, sets
 * extraText to "1" and starts a new TravelsPreviewTask on the activity. When it is already
 * favourited, it picks a toast from the last favAddResponse. Every logged-in tap ends by drawing
 * the favourite icon pressed, highlighting viewCount and resetting the rest.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.NetworkUtils;
import com.ralnodex.lanneto.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 点击收藏
 * */
class FavoriteClickListener implements View.OnClickListener {

	
	FavoriteClickListener(TravelsPreviewActivity activity) {
		this.activity = activity;
	}
	

	/**
	 * The screen whose session, follow state, task and bottom-bar views this listener works on.
	 */
	final TravelsPreviewActivity activity;
	@Override
	public void onClick(View v) {

		// Rapid repeat taps are dropped before any login or network check.
		if(NetworkUtils.isFastDoubleClick()) {
	        return;
		}
			    	
		   //判断用户是否登录
		  if(activity.sessionKey != null && !activity.sessionKey.isEmpty()){

		    //为true表示已经被收藏过，否则为没有收藏过
		    if(!activity.isFollowed){
		    	 // Without a network nothing is sent and busy is left as it was.
		    	 if (NetworkUtils.isNetworkAvailable(activity)) {
		    		activity.busy = true;
		    		//星级收藏
				     activity.extraText = String.valueOf(1);
				     // Each tap creates a new task and stores it on activity.refreshTask,
				     // replacing any earlier reference.
				     activity.refreshTask = new TravelsPreviewTask(activity);
				     activity.refreshTask.execute();
				     
				}else{
					ToastUtil.show(activity, "请检查您的网络");
				}
		    }else{
		        if(activity.favAddResponse != null){
		        	// When the status is false and errCode matches neither checked value, no toast
		        	// is shown.
		        	if(!activity.favAddResponse.getFavStatus()) {
			        	String errCode = activity.favAddResponse.getErrCode();
			        	if (errCode.equals("user_Integrals_error")){
			        		ToastUtil.show(activity, "亲，您的积分为负分哦，不能执行这个操作，快去赚取更多积分吧");
			        	}else if(errCode.equals("Topical_is_faved")){
			        		ToastUtil.show(activity, "您已收藏过啦");
			        	}
			        }else {
			        	ToastUtil.show(activity, "您已收藏过啦");
			        }
		        }
				 else {
					 // Reached when the travel counts as followed but no favAddResponse has been
					 // stored yet.
					 ToastUtil.show(activity, "不能收藏了哦");
				 }
		       

		    }
		   
		   //  设置四个按钮的文字颜色和图标
		    activity.dotIcon.setImageResource(R.drawable.travels_favorite_pressed_035c);
			activity.flagIcon.setImageResource(R.drawable.travels_comment_normal_035b);
			activity.arrowIcon.setImageResource(R.drawable.travels_like_normal_0358);
			activity.starIcon.setImageResource(R.drawable.travels_share_normal_0367);
			activity.shareCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
			activity.viewCount.setTextColor(activity.getResources().getColor(R.color.travel_blue));
			activity.commentCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
			activity.likeCount.setTextColor(activity.getResources().getColor(R.color.gray_text));
           
      }else{
    	  ToastUtil.show(activity, "您还没有登陆，请先登录哦");
    	  MobclickAgent.onEvent(activity, "LoginViewController");
	      Intent intent = new Intent(activity,
	        		LoginActivity.class);
	      activity.startActivity(intent);
      }
	}
}
