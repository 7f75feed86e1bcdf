/*
 * Menu entry in the VIP popup that opens the comments screen and logs an analytics event. It then
 * finishes the activity that owns the popup.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class VipMenuCommentsListener implements View.OnClickListener {
	final VipMenuPopupWindow popup;

	VipMenuCommentsListener(VipMenuPopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {

		// 评论
		Intent intent2 = new Intent(popup.activity,
				ShoppingVipCommentsActivity.class);
		//友盟统计
		MobclickAgent.onEvent(popup.activity
				.getApplicationContext(), "MCevaluationViewController");
		popup.activity.startActivity(intent2);
		popup.activity.finish();
	}
}
