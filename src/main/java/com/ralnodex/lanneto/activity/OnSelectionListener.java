/*
 * Contract for receiving a single chosen string value from a picker.
 */
package com.ralnodex.lanneto.activity;

public interface OnSelectionListener {
	public void onValueSelected(String value);
}
