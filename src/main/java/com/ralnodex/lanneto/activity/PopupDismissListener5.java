/*
 * When the category popup is dismissed, sets the activity's window alpha back to 1, undoing its
 * 0.2 dimming.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;

class PopupDismissListener5 implements PopupWindow.OnDismissListener {
	final ShopPingProductListActivity activity;

	PopupDismissListener5(ShopPingProductListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1f);
	}
}
