package com.ralnodex.lanneto.uiutil;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralnodex.lanneto.R;

/**
 * Bottom popup to take a photo, pick one from the gallery or cancel. Its layout is given by the
 * caller; the buttons btn_take_photo, btn_pick_photo and btn_cancel that it holds call the
 * caller's listener, which dismisses the popup.
 */
public class CameraPopupWindow extends PopupWindow {

	public CameraPopupWindow(Activity activity, View.OnClickListener listener, int layout) {
		super(activity);
		View contentView = View.inflate(activity, layout, null);
		int[] buttons = { R.id.btn_take_photo, R.id.btn_pick_photo, R.id.btn_cancel };
		for (int id : buttons) {
			View button = contentView.findViewById(id);
			if (button != null) {
				button.setOnClickListener(listener);
			}
		}
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
