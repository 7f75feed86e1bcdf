/*
 * Click handler for the order row of MenuPopupWindow. It logs an analytics event, starts
 * ShoppingVIPMyOrder and finishes the comments activity, so Back does not return to it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class OrderMenuClickListener implements View.OnClickListener
{
	final MenuPopupWindow menu;
	
	OrderMenuClickListener(MenuPopupWindow menu)
	{
		this.menu = menu;
	}
	
	@Override
    public void onClick(View view)
    {
    	Intent intent = new Intent(menu.activity, ShoppingVIPMyOrder.class);
		MobclickAgent.onEvent(menu.activity.getApplicationContext(), "MyOrderListViewController");
		menu.activity.startActivity(intent);
		menu.activity.finish();
    }
}
