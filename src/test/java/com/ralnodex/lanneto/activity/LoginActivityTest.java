/*
 * Checks phone-number login and third-party login on LoginActivity, using account data prepared by
 * AccountTestSupport. A good phone login sends the number and password with User.Login, stores the
 * session key, user id and name, sets result code 99 and finishes. Third-party login shows a
 * loading dialog and sends User.ThirdPartyLogin only when the sharesdk.account system property
 * gives an account. Input checks and the network check run before any request, so the attempts
 * they stop write nothing.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login and QQ / WeChat / Weibo login, and the checks login rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountTestSupport {

	@Test
	public void phoneLoginKeepsTheSessionAndCloses() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		type(login, R.id.etPhone, PHONE);
		type(login, R.id.etPassword, PASSWORD);
		tap(login, R.id.BtLogin);

		assertTrue(ShadowToast.showedToast("登录成功"));
		Map<String, String> sent = lastValues("User.Login");
		assertEquals(PHONE, sent.get("Mobile"));
		assertEquals(PASSWORD, sent.get("PassWord"));
		assertNotNull(AppPreferences.getString(app, "mSessionKey"));
		assertEquals(7, AppPreferences.getInt(app, "userId"));
		assertEquals("Ann", AppPreferences.getString(app, "name"));
		// 99 is the result code the screen sets on a successful login.
		assertEquals(99, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
	}

	@Test
	public void qqLoginWithNoAccountFailsAndABoundOneLogsIn() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		press(login.findViewById(R.id.Thrid_qqlogin));
		// The latest dialog is the loading dialog shown by the press.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());

		settle(); // no account set: the sign-in answers with an error, the app's own "authorization failed" path
		// The failed sign-in closes the dialog and clears thirdLoginInProgress, and the second
		// attempt below starts from that state.
		assertFalse(loading.isShowing());
		assertFalse(login.thirdLoginInProgress);
		assertTrue(server.writes().isEmpty());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());

		// The property holds an id and a display name, separated by a comma. With it the sign-in
		// succeeds, and the id is sent as ThirdPartyUserID.
		System.setProperty("sharesdk.account", "qq-7,QQ Ann");
		tap(login, R.id.Thrid_qqlogin);
		assertEquals("qq-7", lastValues("User.ThirdPartyLogin").get("ThirdPartyUserID"));
		assertEquals("QQOpenID", lastValues("User.ThirdPartyLogin").get("ThirdPartyName"));
		assertTrue(ShadowToast.showedToast("登录成功"));
		assertEquals(7, AppPreferences.getInt(app, "userId"));
		assertNotNull(AppPreferences.getString(app, "mSessionKey"));
		// A bound account logs in and closes the screen without opening another one.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertTrue(login.isFinishing());
	}

	@Test
	public void badInputNoNetworkAndAWrongPasswordKeepTheScreen() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		// Five digits fail the phone format check before any request is made.
		type(login, R.id.etPhone, "12345");
		type(login, R.id.etPassword, PASSWORD);
		tap(login, R.id.BtLogin);
		assertEquals("手机号码格式有误!", ShadowToast.getTextOfLatestToast());

		type(login, R.id.etPhone, PHONE);
		// A five-character password fails the six-character minimum.
		type(login, R.id.etPassword, "12345");
		tap(login, R.id.BtLogin);
		assertEquals("密码最短为6位!", ShadowToast.getTextOfLatestToast());

		type(login, R.id.etPassword, "wrong-password");
		tap(login, R.id.BtLogin);
		assertTrue(ShadowToast.showedToast("手机号或密码错误"));
		assertNull(AppPreferences.getString(app, "mSessionKey"));

		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		tap(login, R.id.BtLogin);
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
		// Only the wrong-password attempt reached the server. The two input errors and the offline
		// attempt sent nothing, so there is exactly one User.Login write.
		assertEquals(1, writes("User.Login").size());
		assertFalse(login.isFinishing());
	}
}
