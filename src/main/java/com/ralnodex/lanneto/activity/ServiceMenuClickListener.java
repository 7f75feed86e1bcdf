/*
 * Click handler for the service row of MenuPopupWindow. It logs an analytics event, starts
 * ShopPingVIPServiceActivity and finishes the comments activity, so Back does not return to it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class ServiceMenuClickListener implements View.OnClickListener
{
	final MenuPopupWindow menu;
	
	ServiceMenuClickListener(MenuPopupWindow menu)
	{
		this.menu = menu;
	}
	
	@Override
    public void onClick(View view)
    {
    	Intent intent = new Intent(menu.activity, ShopPingVIPServiceActivity.class);
		MobclickAgent.onEvent(menu.activity.getApplicationContext(), "MyRefundsListViewController");
		menu.activity.startActivity(intent);
		menu.activity.finish();
    }
}
