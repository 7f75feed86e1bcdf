package com.ralnodex.lanneto.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

/** The guide screens' tests: the backend stand-in fed each test's data, and a user's taps. */
public abstract class GuidesBase extends com.ralnodex.lanneto.AppTestBase {

	/** The screen the last tap started. */
	protected static Intent started(Activity from, Class<? extends Activity> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("no screen started", next);
		org.junit.Assert.assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	/** Scrolls a pull-to-refresh list to its end, then pulls up there. */
	protected static void pullUp(com.handmark.pulltorefresh.library.PullToRefreshBase<?> ptr) {
		View inner = ptr.getRefreshableView();
		if (inner instanceof android.widget.AbsListView) {
			android.widget.AbsListView list = (android.widget.AbsListView) inner;
			for (int i = 0; i < 20 && list instanceof android.widget.ListView; i++) {
				((android.widget.ListView) list).scrollListBy(200);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		drag(ptr, 500, 100);
	}

	/** The destination page of destination 5 (大理), loaded. */
	protected PackTravelsActivity destinationPage() throws Exception {
		PackTravelsActivity page = open(PackTravelsActivity.class,
				new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PackTravelsActivity.class).putExtra("id", "5"));
		until(() -> page.packDestinationName != null);
		return page;
	}

	protected static final String DALI = "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\",\"DestinationEngName\":\"Dali\",\"WantGo\":3,\"Goed\":4,\"About\":\"a\"}]}";
}
