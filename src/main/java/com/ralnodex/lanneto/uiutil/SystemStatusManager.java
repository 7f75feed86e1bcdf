package com.ralnodex.lanneto.uiutil;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar of an activity whose window is translucent under it: a view of the
 * status bar's height is laid over the top of the window's decor.
 */
public class SystemStatusManager {

	private final View tintView;

	public SystemStatusManager(Activity activity) {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
		tintView = new View(activity);
		tintView.setVisibility(View.GONE);
		decor.addView(tintView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	public void setStatusBarTintColor(int color) {
		tintView.setBackgroundColor(color);
	}
}
