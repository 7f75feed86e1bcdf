/*
 * Handles a tap on the coupons entry of a VipMenuPopupWindow by logging an analytics event and
 * opening ShoppingUserCoupons. Unlike the refund-menu listeners, it does not finish the current
 * activity.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CouponsClickListener implements View.OnClickListener {
		final VipMenuPopupWindow owner;

		CouponsClickListener(final VipMenuPopupWindow foo) {
			this.owner = foo;
		}

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(this.owner.activity,
					ShoppingUserCoupons.class);
			MobclickAgent.onEvent(this.owner.activity.getApplicationContext(),
					"MCcouponsViewController");
			this.owner.activity.startActivity(intent);
		}
	}
