/*
 * Robolectric tests drive the register screen, which each test reaches through fromLogin by typing
 * a number on the login screen and tapping register. The tests then check toasts, started
 * activities and the values recorded for each named server call. Covered cases: sending the SMS
 * code and then registering, which also produces a login call and stores the user in preferences;
 * the agreement and about pages in the WebView; a malformed or already-registered number; no
 * network; and a stopped server.
 */
package com.ralnodex.lanneto.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.utils.AppPreferences;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register by SMS code, then logged in; the agreement and about pages; and their checks. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountTestSupport {

	/**
	 * Types the number on the login screen before tapping register, so tests can check that the
	 * number carries over into the register screen's phone field.
	 */
	private RegisterActivity fromLogin(String phone) {
		LoginActivity login = open(LoginActivity.class, new Intent());
		type(login, R.id.etPhone, phone);
		tap(login, R.id.rlPhoneRegister);
		return follow(login, RegisterActivity.class);
	}

	@Test
	public void registerWithTheTextedCodeLogsTheNewUserIn() {
		RegisterActivity register = fromLogin("13900000003");
		assertEquals("13900000003", text(register, R.id.loginphone_edit));
		// Tapping send is expected to show the sent toast and disable the button at once, so a
		// second tap cannot request another code.
		tap(register, R.id.codesbut);
		assertTrue(ShadowToast.showedToast("短信已发出"));
		assertFalse(register.findViewById(R.id.codesbut).isEnabled());

		type(register, R.id.logincode_edit, smsCode());
		type(register, R.id.loginpassword_edit, "newpass1");
		tap(register, R.id.login_data);

		// Registering must carry the typed number, password and texted code, and a login call with
		// the same password must follow; only then do the success toast and stored preferences
		// appear.
		Map<String, String> sent = lastValues("User.Register");
		assertEquals("13900000003", sent.get("Mobile"));
		assertEquals("newpass1", sent.get("PassWord"));
		assertEquals(smsCode(), sent.get("IdentifyingCode"));
		assertEquals("newpass1", lastValues("User.Login").get("PassWord"));
		assertTrue(ShadowToast.showedToast("登录成功"));
		assertEquals("13900000003", AppPreferences.getString(app, "value"));
		assertEquals(8, AppPreferences.getInt(app, "userId"));
		// A successful register and login closes the screen.
		assertTrue(register.isFinishing());
	}

	@Test
	public void agreementAndAboutPagesOpenInTheWebView() {
		RegisterActivity register = fromLogin("13900000003");
		tap(register, R.id.customer_register_agreement);
		RegisterAgreementActivity page = follow(register, RegisterAgreementActivity.class);
		assertEquals("旅途家注册协议", text(page, R.id.agreement_text));
		assertFalse(page.findViewById(R.id.loading_view).isShown()); // online: no network strip
		assertEquals("http://shared.travelhub.example/Agreements/register",
				shadowOf((WebView) page.findViewById(R.id.customer_web)).getLastLoadedUrl());

		// The about page reuses RegisterAgreementActivity, opened from settings with a different
		// title and URL.
		SettingActivity settings = open(SettingActivity.class, new Intent());
		tap(settings, R.id.setting_about_us);
		page = follow(settings, RegisterAgreementActivity.class);
		assertEquals("关于我们", text(page, R.id.agreement_text));
		assertTrue(shadowOf((WebView) page.findViewById(R.id.customer_web)).getLastLoadedUrl().endsWith("/Agreements/Protocol/11"));
	}

	@Test
	public void aRegisteredNumberGoesToPasswordRecoveryAndBadInputSendsNothing() {
		// "1380000000" has ten digits, one fewer than the eleven in "13900000003", so the format
		// check rejects it with a toast.
		RegisterActivity register = fromLogin("1380000000");
		tap(register, R.id.codesbut);
		assertEquals("手机号码格式有误!", ShadowToast.getTextOfLatestToast());

		// PHONE is expected to be already registered: the screen toasts, hands the number to
		// FindPasswordActivity under "mInputNumber" and finishes.
		type(register, R.id.loginphone_edit, PHONE);
		tap(register, R.id.codesbut);
		assertTrue(ShadowToast.showedToast("此号码已注册"));
		Intent next = shadowOf(register).getNextStartedActivity();
		assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(PHONE, next.getStringExtra("mInputNumber"));
		assertTrue(register.isFinishing());
		// No SMS call goes out for the malformed number or for the registered one.
		assertTrue(writes("Platform.SendSmsV2").isEmpty());
	}

	@Test
	public void withNoNetworkTheScreenWarnsAndTapsSendNothing() {
		// A null active network makes the screen warn on open, and neither button may write
		// anything to the server.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		RegisterActivity register = fromLogin("13900000003");
		assertTrue(ShadowToast.showedToast("请检查你的网络~~"));
		tap(register, R.id.codesbut);
		tap(register, R.id.login_data);
		assertTrue(server.writes().isEmpty());
	}

	@Test
	public void aLookupThatFailsKeepsTheScreenOpen() {
		RegisterActivity register = fromLogin("13900000003");
		// With the server stopped, the number lookup fails; the screen must stay open instead of
		// finishing as it does for a registered number.
		server.stop();
		tap(register, R.id.codesbut);
		assertFalse(register.isFinishing());
	}
}
