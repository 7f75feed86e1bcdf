package com.ralnodex.lanneto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Shared helpers of the screens: the click guard, the network checks, the device facts stored at
 * start, and the actions of the "no network" bars.
 *
 * isFastDoubleClick is the click guard that listeners test first
 * (true = a later tap within CLICK_INTERVAL ms of the last one, so it is ignored; checks at the
 * same uptime belong to one tap and all pass). isNetworkAvailable is the
 * connectivity check. The void methods taking a screen are what
 * the screens' "no network" tip or mask does when tapped.
 */
public class NetworkUtils {

	/** Taps closer together than this (uptime ms) count as one. */
	static final long CLICK_INTERVAL = 500;
	private static long lastClickTime = -CLICK_INTERVAL;

	public static boolean isFastDoubleClick() {
		long now = SystemClock.uptimeMillis();
		long delta = now - lastClickTime;
		if (delta > 0 && delta < CLICK_INTERVAL) {
			return true;
		}
		lastClickTime = now;
		return false;
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	/** True while a network is connected. */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	// ---- device facts stored by WelcomeActivity

	public static String getPhoneModel() {
		return Build.MODEL;
	}

	public static String getImei(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			return null; // not readable by apps on newer systems
		}
	}

	public static String getImsi(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi == null || wifi.getConnectionInfo() == null ? null : wifi.getConnectionInfo().getMacAddress();
	}

	public static String getVersionCode(Context context) {
		try {
			return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** A manifest &lt;meta-data&gt; value of the application, or null. */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	// ---- what the screens' "no network" tips do when tapped

	/** Opens the system's network settings. */
	public static void openNetworkSettings(Activity activity) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	/** Leaves the screen. */
	public static void goBack(Activity activity) {
		activity.finish();
	}

	/** Hides the soft keyboard of the screen's focused view. */
	public static void hideKeyboard(Activity activity) {
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void showLoginTip(Context context) {
		Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
	}
}
