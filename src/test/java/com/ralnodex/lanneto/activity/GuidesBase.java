package com.ralnodex.lanneto.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;

/** The guide screens' tests: the backend stand-in fed each test's data, and a user's taps. */
public abstract class GuidesBase extends com.ralnodex.lanneto.AppTestBase {

	/** The destination page of destination 5 (大理), loaded. */
	protected PackTravelsActivity destinationPage() throws Exception {
		PackTravelsActivity page = open(PackTravelsActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PackTravelsActivity.class).putExtra("id", "5"));
		until(() -> page.packDestinationName != null);
		return page;
	}

	/** A user's tap on a star bar, in the middle of its n-th star. */
	protected static void tapStars(RatingBar bar, int n) {
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (n - 0.5f) / bar.getNumStars();
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
	}

	protected static final String DALI = "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\",\"DestinationEngName\":\"Dali\",\"WantGo\":3,\"Goed\":4,\"About\":\"a\"}]}";
}
