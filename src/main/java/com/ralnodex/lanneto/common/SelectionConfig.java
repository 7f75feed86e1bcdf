package com.ralnodex.lanneto.common;

/**
 * How many photos one travel note may pick ("最多只能选9张哦").
 */
public class SelectionConfig {

	public static int maxCount = 9;
}
