/*
 * Pauses banner auto-scrolling while a finger is down and restarts it on release or cancel. On
 * press, the network is checked first, and without a connection the scroller keeps running.
 * Returning false lets the touch continue to the view's own handling.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * @类名: SceneryTouchListener.java
 * @描述: 按下时暂停顶部图片自动滚动，抬起或取消时恢复.
 */
class SceneryTouchListener implements View.OnTouchListener {
	final PackTravelsSceneryActivity activity;

	SceneryTouchListener(PackTravelsSceneryActivity params) {
		activity = params;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			boolean netConnected = NetworkUtils.isNetworkAvailable(activity.getApplicationContext());
			if (netConnected) {
				
				activity.bannerTask.stop();
			} else {
				// netConnected is false here, so this returns the same false as the normal path.
				return netConnected;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			
			activity.bannerTask.start();
			break;
		}
		return false;
	}
}
