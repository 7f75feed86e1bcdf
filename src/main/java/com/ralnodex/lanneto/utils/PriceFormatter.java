package com.ralnodex.lanneto.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats a price in yuan for display with two decimals ("12.50"); callers add the "¥" and "元".
 */
public class PriceFormatter {

	public static String formatPrice(double price) {
		return new BigDecimal(Double.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
