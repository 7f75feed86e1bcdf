/*
 * Click handler for the coupons row of MenuPopupWindow. It logs an analytics event, starts
 * ShoppingUserCoupons and finishes the comments activity, so Back does not return to it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CouponsMenuClickListener2 implements View.OnClickListener
{
	final MenuPopupWindow menu;
	
	CouponsMenuClickListener2(MenuPopupWindow menu)
	{
		this.menu = menu;
	}
	
	@Override
    public void onClick(View view)
    {
    	Intent intent = new Intent(menu.activity, ShoppingUserCoupons.class);
		MobclickAgent.onEvent(menu.activity.getApplicationContext(), "MCcouponsViewController");
    	menu.activity.startActivity(intent);
    	menu.activity.finish();
    }
}
