package com.ralnodex.lanneto.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * What the bottom pickers (coupon, pay type, express, time...) set alike when built: their
 * content, full width, focus and dismissal by a tap outside.
 */
public class PopupWindowUtils {

	public static void setupPopupWindow(PopupWindow popup, View contentView) {
		popup.setContentView(contentView);
		popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
