package com.ralnodex.lanneto.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ralnodex.lanneto.utils.AppPreferences;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The mall tests' backend stand-in (fed each test's own data) and user actions. */
public abstract class MallTestBase extends com.ralnodex.lanneto.AppTestBase {

	/** The stand-in's answer to API.<op> (single quotes stand for double quotes). */
	@Override
	protected void answer(String op, String json) throws Exception {
		super.answer(op, json.replace('\'', '"'));
	}

	void login(String sessionKey) {
		AppPreferences.putString(RuntimeEnvironment.getApplication(), "mSessionKey", sessionKey);
	}

	/** Runs the main looper until the condition holds (background requests answer), then settles. */
	void waitFor(BooleanSupplier condition) {
		until(condition);
		settle();
	}

	/** A user's tap: later than the last one by more than the app's double-tap guard. */
	@Override
	protected void tap(View v) {
		advance();
		v.performClick();
		settle();
	}

	/** Past the app's double-tap guard. */
	void advance() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	@SuppressWarnings("unchecked")
	String sent(String op, String field) {
		List<Map<String, Object>> w = writes(op);
		Map<String, Object> values = (Map<String, Object>) w.get(w.size() - 1).get("values");
		return (String) values.get(field);
	}

	Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
