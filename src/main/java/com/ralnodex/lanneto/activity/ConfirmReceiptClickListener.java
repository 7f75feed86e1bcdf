/*
 * Handles confirm-receipt: it sets pendingRefresh on the trade screen and starts a new
 * SubmitPayTask, kept in that screen's searchTask field.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * 确认收货
 */
class ConfirmReceiptClickListener implements OnClickListener {
	
	final TradeActionAdapter adapter;
	
	ConfirmReceiptClickListener(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		adapter.message.pendingRefresh = true;
		adapter.message.searchTask = new SubmitPayTask(adapter.message);
		adapter.message.searchTask.execute();
	}
}
