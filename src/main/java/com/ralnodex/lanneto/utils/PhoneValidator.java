package com.ralnodex.lanneto.utils;

import java.util.regex.Pattern;

/**
 * Checks a mainland China mobile number: 11 digits starting with 13-19.
 */
public class PhoneValidator {

	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	public static boolean isValidPhone(String phone) {
		return phone != null && MOBILE.matcher(phone.trim()).matches();
	}
}
