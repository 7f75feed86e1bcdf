/*
 * Restores the personal settings window to full opacity when a popup closes, undoing the 0.3
 * dimming that the birthday picker applies when it is built.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;

/**
 * 弹出窗口消失的时候，将alpha恢复
 * 
 * 
 */
class AlphaRestoreDismissListener implements PopupWindow.OnDismissListener {

	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1f);
	}

	/**
	 * 个人设置页面的activity
	 */
	final ShoppingVipPersonalSettingsActivity activity;

	AlphaRestoreDismissListener(ShoppingVipPersonalSettingsActivity shoppingvippersonalsettingsactivity) {
		this.activity = shoppingvippersonalsettingsactivity;
	}
}
