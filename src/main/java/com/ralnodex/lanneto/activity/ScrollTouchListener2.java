/*
 * Touch listener that returns true for every event, consuming it so the view's own touch handling
 * does not run.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener2 implements View.OnTouchListener {
	
	final ReleaseTravelsActivity activity;
	
	ScrollTouchListener2(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}

}
