package com.ralnodex.lanneto.view;

import android.view.MotionEvent;

/**
 * Touch event interceptor.
 *
 */
public interface TouchInterceptor
{
	/**
	 * Call back on touch
	 * 
	 * @param ev
	 *            Motion event
	 * @return whether the event was intercepted
	 */
	boolean onInterceptTouch(MotionEvent ev);

}
