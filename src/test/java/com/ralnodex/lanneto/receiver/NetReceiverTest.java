/*
 * Subscribes this test to the default EventBus through onEventMainThread, registers a NetReceiver,
 * and sends two connectivity broadcasts: the first with Robolectric's default connected network,
 * the second after the active network is cleared. The flags must arrive as true, then false, one
 * per broadcast.
 */
package com.ralnodex.lanneto.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ralnodex.lanneto.utils.BooleanFlag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** A connectivity change reaches the screens as a BooleanFlag on EventBus. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetReceiverTest {

	/**
	 * One entry for each BooleanFlag received, in the order they arrive.
	 */
	public final List<Boolean> received = new ArrayList<Boolean>();

	/**
	 * EventBus finds this handler by its onEventMainThread name and calls it on the main thread.
	 */
	public void onEventMainThread(BooleanFlag flag) {
		received.add(flag.getEnabled());
	}

	@Test
	public void connectivityBroadcastPostsTheNetworkState() {
		Application app = RuntimeEnvironment.getApplication();
		// Unregistering in finally stops the default bus from keeping this test object after the
		// test ends.
		EventBus.getDefault().register(this);
		try {
			app.registerReceiver(new NetReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			// Idling the main looper delivers the broadcast and the posted event before the
			// network is changed.
			shadowOf(Looper.getMainLooper()).idle();
			ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
			// A null active network stands for no connection, so the second broadcast must post
			// false.
			shadowOf(cm).setActiveNetworkInfo(null);
			app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			EventBus.getDefault().unregister(this);
		}
		assertEquals(2, received.size());
		assertTrue(received.get(0));
		assertFalse(received.get(1));
	}
}
