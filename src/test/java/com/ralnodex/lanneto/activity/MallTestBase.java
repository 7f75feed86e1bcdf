package com.ralnodex.lanneto.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowLooper;

/** The mall tests' backend stand-in (fed each test's own data) and user actions. */
public abstract class MallTestBase {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	Backend server;
	File data;

	@Before
	public void startBackend() throws Exception {
		data = tmp.newFolder("data");
		server = Backend.start(data, 0, tmp.newFolder("state"));
		System.setProperty("lanneto.api.url", server.baseUrl());
		// the double-tap guard's last tap is static and the clock starts again in every test
		java.lang.reflect.Field last = com.ralnodex.lanneto.utils.NetworkUtils.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, -1000);
	}

	@After
	public void stopBackend() {
		server.stop();
		System.clearProperty("lanneto.api.url");
	}

	/** The stand-in's answer to API.<op> (single quotes stand for double quotes). */
	void answer(String op, String json) throws Exception {
		Files.write(new File(data, op + ".json").toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
	}

	void login(String sessionKey) {
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", sessionKey);
	}

	<T extends Activity> T open(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return a;
	}

	/** Lets background tasks and the main looper run until nothing is left (or 5 s pass). */
	void settle() {
		long end = System.currentTimeMillis() + 5000;
		int quiet = 0;
		while (System.currentTimeMillis() < end && quiet < 5) {
			ShadowLooper main = shadowOf(Looper.getMainLooper());
			boolean busy = !main.isIdle();
			main.idle();
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			quiet = busy ? 0 : quiet + 1;
		}
	}

	/** Runs the main looper until the condition holds (background requests answer), at most 10 s. */
	void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		settle();
	}

	/** A user's tap: later than the last one by more than the app's double-tap guard. */
	void tap(View v) {
		advance();
		v.performClick();
		settle();
	}

	/** Past the app's double-tap guard. */
	void advance() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	List<Map<String, Object>> writes(String op) {
		return server.writes("API." + op);
	}

	@SuppressWarnings("unchecked")
	String sent(String op, String field) {
		List<Map<String, Object>> w = writes(op);
		Map<String, Object> values = (Map<String, Object>) w.get(w.size() - 1).get("values");
		return (String) values.get(field);
	}

	/** A view of the popup shown last. */
	View popupView(int id) {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
	}

	Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
