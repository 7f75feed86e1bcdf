package com.ralnodex.lanneto.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Cached server answers (JSON of lists, keyed per list, with "-time" stamps) and a few switches,
 * kept in a second SharedPreferences file apart from AppPreferences. An absent key reads as null.
 */
public class ConfigPreferences {

	private static final String FILE = "lanneto_cache";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	public static void putString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static String getString(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	public static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static long getLong(Context context, String key, long defValue) {
		return prefs(context).getLong(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static void remove(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
