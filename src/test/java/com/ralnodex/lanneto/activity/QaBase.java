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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** The Q&A tests' stand-in (fed each test's own data), a user's taps, and what a screen shows. */
public abstract class QaBase {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	protected Backend server;
	private File data;

	/** One question as the server sends it. */
	protected static String ask(int id, int userId, String title, String pics) {
		return "{\"ID\":" + id + ",\"UserID\":" + userId + ",\"Title\":\"" + title + "\",\"askContext\":\"about " + title
				+ "\",\"DestinationID\":5,\"TypeName\":\"美食\",\"Rewards\":3,\"Replys\":1,\"Browsers\":7,\"PostTime\":\"2020/01/01\","
				+ "\"Pics\":[" + pics + "],\"AskAppends\":[],\"User\":{\"CustomNick\":\"nick" + userId + "\",\"Face\":\"\"}}";
	}

	protected static String asks(String... asks) {
		return "{\"Asks\":[" + String.join(",", asks) + "]}";
	}

	/** Gives the stand-in the answer of one API method, e.g. data("Ask.AsksListGet", json). */
	protected void data(String method, String json) throws Exception {
		Files.write(new File(data, method + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	private static int tests;

	@Before
	public void startServer() throws Exception {
		// each test's clock starts an hour past the last one's, so no earlier tap counts as a double tap
		ShadowSystemClock.advanceBy(Duration.ofHours(++tests));
		data = tmp.newFolder("data");
		data("Strategy.DestinationsSearch", "{\"Destinations\":[{\"ID\":5,\"DestinationName\":\"大理\"}]}");
		data("Ask.AskReplysListGet", "{\"Replys\":[]}");
		server = Backend.start(data, 0, tmp.newFolder("state"));
		System.setProperty("lanneto.api.url", server.baseUrl());
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("lanneto.api.url");
	}

	/** Signs in user 9 (the stand-in takes any session key). */
	protected static void login() {
		AppPreferences.put(RuntimeEnvironment.getApplication(), "mSessionKey", "s9");
		AppPreferences.put(RuntimeEnvironment.getApplication(), "userId", 9);
	}

	/** Runs the main looper until the condition holds (loads end on their own threads). */
	protected static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper a while (for background work that shows nothing to wait on). */
	protected static void settle() throws InterruptedException {
		for (int i = 0; i < 40; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** A tap, a second after the last one (the screens drop taps closer than their click guard). */
	protected static void tap(View v) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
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

	protected List<Map<String, Object>> writes(String method) {
		return server.writes("API." + method);
	}

	/** The values of the last write of one API method. */
	@SuppressWarnings("unchecked")
	protected Map<String, String> sent(String method) {
		List<Map<String, Object>> w = writes(method);
		assertEquals(method + " sent", false, w.isEmpty());
		return (Map<String, String>) w.get(w.size() - 1).get("values");
	}
}
