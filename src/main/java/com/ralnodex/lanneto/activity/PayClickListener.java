/*
 * Handles the pay button: after the double-click guard it opens a PayPopupWindow at the bottom of
 * the window.
 */
package com.ralnodex.lanneto.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

class PayClickListener implements OnClickListener {
	
	final TradeActionAdapter adapter;
	
	PayClickListener(TradeActionAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isFastDoubleClick()) {
			return;
		}
		
		PayPopupWindow popupWindow = new PayPopupWindow(adapter.message, adapter.message);
		// The anchor is the adapter's shared holder button, which is the button of the last row
		// the adapter bound, not necessarily the one tapped.
		popupWindow.showAtLocation(adapter.holder.button, Gravity.BOTTOM, 0, 0);
	}
}
