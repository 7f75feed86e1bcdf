/*
 * Handles the review button created by TradeActionAdapter. After the double-click guard it logs an
 * analytics event and opens the comments screen.
 */
package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

/**
 *评价    -- 单击
 */
class CommentClickListener3 implements OnClickListener {
	
	final TradeActionAdapter adapter;
	
	CommentClickListener3(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		MobclickAgent.onEvent(adapter.message, "MCevaluationViewController");
		Intent intent = new Intent(adapter.message, ShoppingVipCommentsActivity.class);
		// ProductStyle is sent as the string "false", not as a boolean extra.
		intent.putExtra("ProductStyle", "false");
		adapter.message.startActivity(intent);
	}
}
