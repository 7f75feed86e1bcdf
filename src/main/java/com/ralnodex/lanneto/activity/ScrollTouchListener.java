/*
 * Touch listener that returns false for every event, so the view's own touch handling still runs.
 */
package com.ralnodex.lanneto.activity;

import android.view.MotionEvent;
import android.view.View;

class ScrollTouchListener implements View.OnTouchListener {
	
	final ReleaseTravelsActivity activity;
	
	ScrollTouchListener(ReleaseTravelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
