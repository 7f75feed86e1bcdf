package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings and login state (session key, user id, device ids, travel-note state...),
 * kept in one SharedPreferences file. Absent keys read as null, 0 or false.
 */
public class AppPreferences {

	private static final String FILE = "lanneto_preferences";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static void putInt(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String getString(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static int getInt(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static boolean getBoolean(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void remove(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
