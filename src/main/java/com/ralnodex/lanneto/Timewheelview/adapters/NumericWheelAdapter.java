/*
 * Supplies a date wheel with one row per integer in a closed range, writing each row's number and
 * then adding the label.
 */
package com.ralnodex.lanneto.Timewheelview.adapters;

import android.content.Context;

import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

/**
 * Wheel rows for the numbers minValue..maxValue, each written with format (plain when null) and
 * followed by the label, e.g. "03月".
 */
public class NumericWheelAdapter extends AbstractWheelAdapter {

	private final int minValue;
	private final int maxValue;
	private final String format;
	private String label = "";

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context, 0, 0, -1, 18, 18);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int getItemsCount() {
		// Both ends of the range are included, so minValue 1 and maxValue 12 give 12 rows.
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		int value = minValue + index;
		// Index 0 is minValue, so with format "%02d" and label "月", index 2 of a 1..12 wheel gives
		// "03月".
		return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
	}
}
