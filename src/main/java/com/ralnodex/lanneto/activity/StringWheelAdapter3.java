/*
 * Wheel adapter over a list of strings. Each item is inflated from time_wheel_item with its text
 * placed in option_number_id, and both the item count and the texts are read from the list given
 * at construction.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

class StringWheelAdapter3 extends AbstractWheelAdapter {
	ArrayList<String> items;
	final ShoppingVipPersonalSettingsActivity activity;

	protected StringWheelAdapter3(
			ShoppingVipPersonalSettingsActivity activity, Context context,
			ArrayList<String> items, int current, int itemTextSize,
			int itemPadding) {

		super(context, R.layout.time_wheel_item, 0, current,
				itemTextSize, itemPadding);
		this.activity = activity;
		this.items = items;
		// Tells the base adapter which view inside each item layout receives the text.
		setItemTextResource(R.id.option_number_id);

	}

	@Override
	public int getItemsCount() {
		return items.size();
	}

	@Override
	public View getItemView(int index, View cachedView, ViewGroup parent) {
		// Only delegates to the base class.
		return super.getItemView(index, cachedView, parent);
	}

	@Override
	protected CharSequence getItemText(int index) {
		String str = items.get(index);
		// String.valueOf turns a null item into the text "null" instead of failing.
		return new StringBuilder(String.valueOf(str)).toString();
	}
}
