/*
 * Menu entry in the VIP popup that opens the order list and logs an analytics event. It then
 * finishes the activity that owns the popup.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class VipMenuOrdersListener implements View.OnClickListener {
	final VipMenuPopupWindow popup;

	VipMenuOrdersListener(VipMenuPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {

		// 我的订单页
		Intent intent = new Intent(popup.activity,
				ShoppingVIPMyOrder.class);
		//友盟统计
		MobclickAgent.onEvent(popup.activity
				.getApplicationContext(), "MyOrderListViewController");
		popup.activity.startActivity(intent);
		popup.activity.finish();
	}
}
