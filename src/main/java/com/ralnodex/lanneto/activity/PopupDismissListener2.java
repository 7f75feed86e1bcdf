/*
 * When a popup closes, sets the activity window's alpha back to 1.0 through setWindowAlpha.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;

class PopupDismissListener2 implements PopupWindow.OnDismissListener{
	final YueBanPublishYueBanActivity activity;
	PopupDismissListener2(YueBanPublishYueBanActivity ac){
		activity=ac;
	}

	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1.0f);
		
	}


}
