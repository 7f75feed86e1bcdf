package com.ralnodex.lanneto.utils;

import android.os.Build;

/**
 * Device facts sent with login, register and password requests.
 */
public class DeviceInfo {

	public static String getDeviceId() {
		return Build.SERIAL;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceOs() {
		return "android";
	}
}
