package com.ralnodex.lanneto.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The rules the screens rest on: click guard, network check, preferences, prices, phone numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedUtilsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void checksInOneTapPassASecondTapWithinTheIntervalIsIgnored() {
		SystemClock.sleep(NetworkUtils.CLICK_INTERVAL);
		assertFalse(NetworkUtils.isFastDoubleClick());
		assertFalse(NetworkUtils.isFastDoubleClick()); // the same tap checked again (mall home's onClick, then openUrl)
		SystemClock.sleep(1);
		assertTrue(NetworkUtils.isFastDoubleClick());
		SystemClock.sleep(NetworkUtils.CLICK_INTERVAL - 2);
		assertTrue(NetworkUtils.isFastDoubleClick());
		SystemClock.sleep(1);
		assertFalse(NetworkUtils.isFastDoubleClick());
	}

	@Test
	public void networkCheckFollowsTheActiveConnection() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertTrue(NetworkUtils.isNetworkAvailable(app));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(NetworkUtils.isNetworkAvailable(app));
		assertFalse(NetworkUtils.isWifiConnected(app));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(NetworkUtils.isNetworkAvailable(app));
	}

	@Test
	public void preferencesRoundTripUnderEveryReaderName() {
		assertNull(AppPreferences.getString(app, "mSessionKey"));
		AppPreferences.putString(app, "mSessionKey", "abc");
		AppPreferences.putInt(app, "userId", Integer.valueOf(42));
		AppPreferences.putBoolean(app, "wifi_type", true);
		assertEquals("abc", AppPreferences.getString(app, "mSessionKey"));
		assertEquals(42, AppPreferences.getInt(app, "userId"));
		assertTrue(AppPreferences.getBoolean(app, "wifi_type"));
		AppPreferences.remove(app, "mSessionKey");
		assertNull(AppPreferences.getString(app, "mSessionKey"));

		ConfigPreferences.putString(app, "MuDiDiJson", "[]");
		assertEquals("[]", ConfigPreferences.getString(app, "MuDiDiJson"));
		assertEquals(-1, ConfigPreferences.getLong(app, "MuDiDiJson-time", -1));
		assertNull("the two files are apart", AppPreferences.getString(app, "MuDiDiJson"));
	}

	@Test
	public void pricesShowTwoDecimalsRoundedHalfUp() {
		assertEquals("12.50", PriceFormatter.formatPrice(12.5));
		assertEquals("0.00", PriceFormatter.formatPrice(0));
		assertEquals("1.01", PriceFormatter.formatPrice(1.005));
		assertEquals("99.90", PriceFormatter.formatPrice(99.9f));
	}

	@Test
	public void onlyElevenDigitMobileNumbersAreValid() {
		assertTrue(PhoneValidator.isValidPhone("13812345678"));
		assertTrue(PhoneValidator.isValidPhone(" 19912345678 "));
		assertFalse(PhoneValidator.isValidPhone("12812345678"));
		assertFalse(PhoneValidator.isValidPhone("1381234567"));
		assertFalse(PhoneValidator.isValidPhone("1381234567a"));
		assertFalse(PhoneValidator.isValidPhone(""));
	}
}
