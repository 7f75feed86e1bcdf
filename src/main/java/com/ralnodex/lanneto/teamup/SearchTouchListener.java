/*
 * Stops the banner auto-scroller while the user touches the banner and restarts it on release or
 * cancel.
 */
package com.ralnodex.lanneto.teamup;

import android.view.MotionEvent;
import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class SearchTouchListener implements View.OnTouchListener {
	final HomeFragment fragment;

	SearchTouchListener(HomeFragment HomeFragment) {
		this.fragment = HomeFragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		boolean networkAvailable = false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// With no network the method returns early, so the scroller keeps running. The event
			// is never consumed either way.
			networkAvailable = NetworkUtils.isNetworkAvailable(fragment.getActivity());
			if (!networkAvailable) {
				return networkAvailable;
			}
			fragment.bannerScroller.stop();
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			fragment.bannerScroller.start();
			break;
		}
		return false;
	}
}
