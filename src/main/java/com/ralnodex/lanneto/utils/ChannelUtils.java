package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * WelcomeActivity keeps this value as areaCode, and VersionCheckTask compares it, as a number,
 * with the latest version the server offers: it is the app's version name ("1.0").
 */
public class ChannelUtils {

	public static String getAreaCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "0";
		}
	}
}
