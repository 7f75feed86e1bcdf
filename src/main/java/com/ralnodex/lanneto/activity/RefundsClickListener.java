/*
 * Handles a tap on the refunds entry of a VipMenuPopupWindow. It logs an analytics event, opens
 * ShopPingVIPServiceActivity, then finishes the popup's activity so Back does not return to it.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class RefundsClickListener implements View.OnClickListener {
		final VipMenuPopupWindow owner;

		RefundsClickListener(final VipMenuPopupWindow foo) {
			this.owner = foo;
		}

		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(this.owner.activity,
					ShopPingVIPServiceActivity.class);
			MobclickAgent.onEvent(this.owner.activity.getApplicationContext(),
					"MyRefundsListViewController");
			this.owner.activity.startActivity(intent);
			this.owner.activity.finish();
		}
	}
