/*
 * Click handler for the comments row of MoreMenuPopup. It logs an analytics event, starts
 * ShoppingVipCommentsActivity and finishes the integral activity, so Back does not return to it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CommentsMoreClickListener implements View.OnClickListener
{
	final MoreMenuPopup menu;
	
	CommentsMoreClickListener(MoreMenuPopup menu)
	{
		this.menu = menu;
	}
	
	@Override
    public void onClick(View view)
    {
    	Intent intent = new Intent(menu.activity, ShoppingVipCommentsActivity.class);
		MobclickAgent.onEvent(menu.activity.getApplicationContext(), "MCevaluationViewController");
		menu.activity.startActivity(intent);
		menu.activity.finish();
    }
}
