/*
 * Click handler for the collect row of MoreMenuPopup. It logs an analytics event, starts
 * ShopPingVIPCollectActivity and finishes the integral activity, so Back does not return to it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CollectMoreClickListener implements View.OnClickListener
{
	final MoreMenuPopup menu;
	
	CollectMoreClickListener(MoreMenuPopup menu)
	{
		this.menu = menu;
	}
	
	@Override
    public void onClick(View view)
    {
    	Intent intent = new Intent(menu.activity, ShopPingVIPCollectActivity.class);
		MobclickAgent.onEvent(menu.activity.getApplicationContext(), "MCcollectionViewController");
    	menu.activity.startActivity(intent);
    	menu.activity.finish();
    }
}
