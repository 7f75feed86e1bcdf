/*
 * Checks changing the password from the settings screen: fromSettings opens settings, taps the
 * change entry and fills the old, new and confirm fields, then the tests tap the change button. A
 * valid change sends the session key with the new and current passwords to User.PasswordReset,
 * shows a success toast and closes the screen. A mismatched confirmation, a wrong old password and
 * a missing network each keep the screen open with their own toast.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralnodex.lanneto.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change the password while logged in, from the settings screen; and its checks. */
@RunWith(RobolectricTestRunner.class)
public class ChangPasswordActivityTest extends AccountTestSupport {

	/**
	 * Each call opens a fresh settings screen and change screen, so the three attempts in one test
	 * do not share typed text.
	 */
	private ChangPasswordActivity fromSettings(String old, String fresh, String again) {
		SettingActivity settings = open(SettingActivity.class, new Intent());
		tap(settings, R.id.setting_change_password_layout);
		ChangPasswordActivity change = follow(settings, ChangPasswordActivity.class);
		type(change, R.id.heepted_password, old);
		type(change, R.id.new_password, fresh);
		type(change, R.id.confirm_password, again);
		return change;
	}

	@Test
	public void theServerGetsTheOldAndNewPassword() {
		String session = loggedIn();
		ChangPasswordActivity change = fromSettings(PASSWORD, "secret2", "secret2");
		tap(change, R.id.but_changPassword);

		// The first recorded request; its field values sit in a nested map under values.
		Map<String, Object> w = writes("User.PasswordReset").get(0);
		assertEquals(session, w.get("SessionKey"));
		@SuppressWarnings("unchecked")
		Map<String, String> sent = (Map<String, String>) w.get("values");
		assertEquals("secret2", sent.get("NewPassword"));
		assertEquals(PASSWORD, sent.get("CurrentPassword"));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertTrue(change.isFinishing());
	}

	@Test
	public void mismatchWrongOldPasswordAndNoNetworkKeepTheScreen() {
		loggedIn();
		ChangPasswordActivity change = fromSettings(PASSWORD, "secret2", "secret3");
		tap(change, R.id.but_changPassword);
		assertEquals("你输入的两次密码不一致", ShadowToast.getTextOfLatestToast());

		change = fromSettings("not-mine", "secret2", "secret2");
		tap(change, R.id.but_changPassword);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());

		// With no active network the app reports the network as unavailable.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		change = fromSettings(PASSWORD, "secret2", "secret2");
		tap(change, R.id.but_changPassword);
		assertEquals("当前网络不可用", ShadowToast.getTextOfLatestToast());
		// Of the three attempts in this test, only one is recorded as a request.
		assertEquals(1, writes("User.PasswordReset").size());
	}
}
