/*
 * The tests sign in with the login screen's QQ button, follow into ThridBindActivity and drive its
 * phone, code and password fields. The "sharesdk.account" property holds the account's ID and nick
 * separated by a comma, as the asserts on ThirdPartyUserID and ThirdPartyNick show. Submitting
 * registers the number, logs in and binds the account.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnodex.lanneto.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Bind a social account to a new phone number. The login screen's QQ button signs in the
 * account the test sets for the sign-in stand-in; the server knows no user with its open id, so
 * the bind screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ThridBindActivityTest extends AccountTestSupport {

	@Test
	public void aNewNumberIsRegisteredLoggedInAndBound() {
		// "qq-42" before the comma is the open ID and "QQ Ann" after it is the nick.
		System.setProperty("sharesdk.account", "qq-42,QQ Ann");
		LoginActivity login = open(LoginActivity.class, new Intent());
		tap(login, R.id.Thrid_qqlogin);
		assertEquals("qq-42", lastValues("User.ThirdPartyLogin").get("ThirdPartyUserID"));
		ThridBindActivity bind = follow(login, ThridBindActivity.class);

		// A letter O in place of a digit must fail the phone format check before any code is sent.
		type(bind, R.id.ed_thrid_auxiliary_phone_activity_inputcontent, "139000000O5");
		tap(bind, R.id.bt_thrid_relative_bind_activity_getcode);
		assertEquals("手机号码格式有误!", ShadowToast.getTextOfLatestToast());

		type(bind, R.id.ed_thrid_auxiliary_phone_activity_inputcontent, "13900000005");
		tap(bind, R.id.bt_thrid_relative_bind_activity_getcode);
		// A valid number sends the code and disables the button.
		assertFalse(bind.findViewById(R.id.bt_thrid_relative_bind_activity_getcode).isEnabled());

		type(bind, R.id.ed_activity_thrid_auxiliary_code_inputcontent, smsCode());
		type(bind, R.id.ed_thrid_auxiliary_password_activity_editview, "bindpass");
		tap(bind, R.id.bt_thrid_relative_bind_activity_submitbt);

		// Submit registers with the typed password and code, logs in with that password, binds the
		// QQ ID and nick for UserID 8, then finishes with result code 99.
		Map<String, String> register = lastValues("User.Register");
		assertEquals("bindpass", register.get("PassWord"));
		assertEquals(smsCode(), register.get("IdentifyingCode"));
		assertEquals("bindpass", lastValues("User.Login").get("PassWord"));
		Map<String, Object> bound = writes("User.ThirdPartyBind").get(0);
		assertEquals(8, bound.get("UserID"));
		@SuppressWarnings("unchecked")
		Map<String, String> sent = (Map<String, String>) bound.get("values");
		assertEquals("qq-42", sent.get("ThirdPartyUserID"));
		assertEquals("QQ Ann", sent.get("ThirdPartyNick"));
		assertTrue(ShadowToast.showedToast("登录成功"));
		assertEquals(99, shadowOf(bind).getResultCode());
		assertTrue(bind.isFinishing());
	}

	@Test
	public void aSentCodeWaitsForTheUserToTypeIt() {
		System.setProperty("sharesdk.account", "qq-42,QQ Ann");
		LoginActivity login = open(LoginActivity.class, new Intent());
		tap(login, R.id.Thrid_qqlogin);
		ThridBindActivity bind = follow(login, ThridBindActivity.class);
		// PHONE is the valid number the support class supplies.
		type(bind, R.id.ed_thrid_auxiliary_phone_activity_inputcontent, PHONE);
		tap(bind, R.id.bt_thrid_relative_bind_activity_getcode);
		assertFalse(bind.findViewById(R.id.bt_thrid_relative_bind_activity_getcode).isEnabled());
		assertEquals(0, writes("User.ForgetPwd").size()); // the code box is still empty
	}
}
