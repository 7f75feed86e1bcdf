/*
 * Handles the cancel-order button: after the double-click guard it opens the trade screen's reason
 * dialog with action type 2 and position 0.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class TradeCancelClickListener implements OnClickListener {
	
	final TradeActionAdapter adapter;
	
	TradeCancelClickListener(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		adapter.message.showSuggestionDialog(adapter.message, 2, 0);
	}
}
