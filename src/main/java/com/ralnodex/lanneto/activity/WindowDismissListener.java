/*
 * Sets the activity's window back to full opacity whenever the comment popup closes.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;

class WindowDismissListener implements PopupWindow.OnDismissListener {
final YueBanXiangQingActivity activity;
	WindowDismissListener(YueBanXiangQingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
        activity.setWindowAlpha(1f);
	}

}
