/*
 * When the popup closes, the activity's window alpha is set back to 1f, which is full opacity.
 */
package com.ralnodex.lanneto.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{
	final WenDaXiangQingYe host;
	
	PopupDismissListener(WenDaXiangQingYe context){
		host = context;
	}
	@Override
	public void onDismiss() {
		host.setWindowAlpha(1f);
	}
	
}
