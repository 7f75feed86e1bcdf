/*
 * Checks the forgotten-password screen, reached from the login screen, against account data set up
 * before each start. A known number gets an SMS code. The code and the new password are then sent
 * with User.ForgetPwd, and the app logs in with that password. An unknown number leads to the
 * register screen, and a wrong code stops before any login.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A forgotten password reset by SMS code, then logged in; and its checks. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordActivityTest extends AccountTestSupport {

	@Override
	protected void beforeStart() throws Exception {
		// The base setup runs first, so the data below is added on top of it.
		super.beforeStart();
		// The one user's ExpireTime lies in the past, which the last step of the first test
		// depends on.
		data("users", "[{\"ID\":7,\"Mobile\":\"" + PHONE + "\",\"PassWord\":\"" + PASSWORD + "\",\"Nick\":\"Ann\",\"ExpireTime\":\"2001/01/01 00:00:00\"}]");
		// An icon settings reply with empty button lists, for when MainActivity is opened.
		data("Platform.AppIconsListGet", "{\"appIconSettings\":{\"IndexNavButtons\":[],\"NavigationButtons\":[]}}");
	}

	private FindPasswordActivity fromLogin() {
		LoginActivity login = open(LoginActivity.class, new Intent());
		// rlFindPassword on the login screen starts FindPasswordActivity, which follow then picks
		// up.
		tap(login, R.id.rlFindPassword);
		return follow(login, FindPasswordActivity.class);
	}

	@Test
	public void newPasswordBySmsCodeThenLoggedIn() {
		FindPasswordActivity find = fromLogin();
		type(find, R.id.et_register_number, PHONE);
		tap(find, R.id.btn_fp_send_code);
		assertTrue(ShadowToast.showedToast("短信已发出"));

		type(find, R.id.et_fp_verify_code, smsCode());
		type(find, R.id.et_fp_new_pwd, "secret2");
		tap(find, R.id.but_findPassword);

		Map<String, String> sent = lastValues("User.ForgetPwd");
		assertEquals(PHONE, sent.get("Mobile"));
		assertEquals(smsCode(), sent.get("IdentifyingCode"));
		assertEquals("secret2", sent.get("newPassword"));
		assertTrue(ShadowToast.showedToast("密码设置成功"));
		// The login after the reset is sent with the new password.
		assertEquals("secret2", lastValues("User.Login").get("PassWord"));
		assertTrue(ShadowToast.showedToast("登录成功"));
		assertNotNull(AppPreferences.getString(app, "mSessionKey"));
		assertTrue(find.isFinishing());
		// the session the stand-in gave has expired: the app's next start drops it
		open(MainActivity.class, new Intent());
		assertNull(AppPreferences.getString(app, "mSessionKey"));
	}

	@Test
	public void anUnknownNumberGoesToRegisterAndAWrongCodeChangesNothing() {
		FindPasswordActivity find = fromLogin();
		type(find, R.id.et_register_number, "13900000004");
		tap(find, R.id.btn_fp_send_code);
		assertTrue(ShadowToast.showedToast("用户账号未注册"));
		Intent next = shadowOf(find).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
		// The register screen gets deptnumber 2 and the number that was typed.
		assertEquals(2, next.getExtras().getInt("deptnumber"));
		assertEquals("13900000004", next.getStringExtra("phoneNumber"));

		find = fromLogin();
		type(find, R.id.et_register_number, PHONE);
		// A code that does not match gives the toast, no User.Login write and no session, and the
		// screen stays open.
		type(find, R.id.et_fp_verify_code, "000000x");
		type(find, R.id.et_fp_new_pwd, "secret2");
		tap(find, R.id.but_findPassword);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(writes("User.Login").isEmpty());
		assertNull(AppPreferences.getString(app, "mSessionKey"));
		assertFalse(find.isFinishing());
	}
}
