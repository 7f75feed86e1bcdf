package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * getVersionName gives the app's version name ("1.0"). WelcomeActivity keeps it as versionName,
 * and VersionCheckTask compares it, as a number, with the latest version the server offers.
 */
public class ChannelUtils {

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "0";
		}
	}
}
