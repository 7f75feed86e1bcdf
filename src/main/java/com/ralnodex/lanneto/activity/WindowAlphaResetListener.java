/*
 * Restores the customer-service activity's window to full opacity when the popup this listener is
 * registered on is dismissed.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
	final ShoppingVipPcustomerServiceActivity activity;

	WindowAlphaResetListener(ShoppingVipPcustomerServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// 1.0f means fully opaque.
		activity.setWindowAlpha(1.0f);
	}
}
