/*
 * Pauses the icon auto-scroller while a finger is down and resumes it on release or cancel.
 */
package com.ralnodex.lanneto.teamup;

import android.view.MotionEvent;
import android.view.View;

// 触摸事件
class PressStateTouchListener implements View.OnTouchListener {
	final HomeFragment fragment;

	PressStateTouchListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		// 当手指按下
		case MotionEvent.ACTION_DOWN:
			fragment.iconScroller.stop();
			break;
		// 当手指松开或取消
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			fragment.iconScroller.start();
			break;
		}
		// Returning false leaves the event unconsumed, so the pager can still scroll and take
		// clicks.
		return false;
	}
}
