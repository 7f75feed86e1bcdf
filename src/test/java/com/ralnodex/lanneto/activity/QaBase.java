package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnodex.lanneto.utils.AppPreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The Q&A tests' stand-in (fed each test's own data), a user's taps, and what a screen shows. */
public abstract class QaBase extends com.ralnodex.lanneto.AppTestBase {

	/** One question as the server sends it. */
	protected static String ask(int id, int userId, String title, String pics) {
		return "{\"ID\":" + id + ",\"UserID\":" + userId + ",\"Title\":\"" + title + "\",\"askContext\":\"about " + title
				+ "\",\"DestinationID\":5,\"TypeName\":\"美食\",\"Rewards\":3,\"Replys\":1,\"Browsers\":7,\"PostTime\":\"2020/01/01\","
				+ "\"Pics\":[" + pics + "],\"AskAppends\":[],\"User\":{\"CustomNick\":\"nick" + userId + "\",\"Face\":\"\"}}";
	}

	protected static String asks(String... asks) {
		return "{\"Asks\":[" + String.join(",", asks) + "]}";
	}

	@Before
	public void qaData() throws Exception {
		answer("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\"}]}");
		answer("Ask.AskReplysListGet", "{\"Replys\":[]}");
	}

	/** Signs in user 9 (the stand-in takes any session key). */
	protected static void login() {
		AppPreferences.put(RuntimeEnvironment.getApplication(), "mSessionKey", "s9");
		AppPreferences.put(RuntimeEnvironment.getApplication(), "userId", 9);
	}

	/** A tap on a list row (position counts the list's header rows too). */
	protected static void tapRow(android.widget.AdapterView<?> list, int position) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		list.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Opens the screen the last tap started. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen started", next);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return open(expected, next);
	}

	/** The texts on screen under a view, in order. */
	protected static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (!v.isShown()) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}

	/** The values of the last write of one API method. */
	@SuppressWarnings("unchecked")
	protected Map<String, String> sent(String method) {
		List<Map<String, Object>> w = writes(method);
		assertEquals(method + " sent", false, w.isEmpty());
		return (Map<String, String>) w.get(w.size() - 1).get("values");
	}
}
