package com.ralnodex.lanneto.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanneto.http.rq.LoginResponse;
import com.ralnodex.lanneto.utils.ApiService;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.time.Duration;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * What the account screens' tests share: the backend stand-in fed the test's own data (one user,
 * 13800000001 / secret1, "Ann", ID 7, QQ open id qq-7), AsyncTasks run in order on the main
 * thread, and typing, tapping and reading as a user would.
 */
abstract class AccountTestSupport extends com.ralnodex.lanneto.AppTestBase {

	static final String PHONE = "13800000001";
	static final String PASSWORD = "secret1";

	@Override
	protected void beforeStart() throws Exception {
		data("users", "[{\"ID\":7,\"Mobile\":\"" + PHONE + "\",\"PassWord\":\"" + PASSWORD + "\",\"Nick\":\"Ann\",\"ThirdPartyUserID\":\"qq-7\"}]");
		data("Platform.PushTagsGet", "{\"ErrCode\":\"\",\"ErrMsg\":\"\",\"Tags\":[\"city_1\"]}");
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	void data(String name, String json) throws Exception {
		answer(name, json);
	}

	/** Logs the test user in through the API, as a finished login leaves the preferences. */
	String loggedIn() {
		LoginResponse r = new ApiService().login(app, PHONE, PASSWORD, null);
		String key = r.getLoginResult().getSessionKey();
		AppPreferences.putString(app, "mSessionKey", key);
		AppPreferences.putInt(app, "userId", 7);
		return key;
	}

	void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	void tap(Activity a, int id) {
		tap(a.findViewById(id));
	}

	@Override
	protected void tap(View v) {
		press(v);
		settle();
	}

	/** A tap, without letting the screen run on. */
	void press(View v) {
		// past the app's 500 ms double-tap guard
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		v.performClick();
	}

	String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The code the stand-in texted to the last number. */
	String smsCode() {
		return lastValues("Platform.SendSmsV2").get("code");
	}
}
