/*
 * Wheel adapter that shows a list of strings, one per row, using the wheel_input_item layout with
 * the text placed in wheel_input_text. It backs the province, city and destination wheels.
 */
package com.ralnodex.lanneto.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

//遍历适配器
class ArrayWheelAdapter extends AbstractWheelAdapter {

	ArrayList<String> items;

	final YueBanPublishYueBanActivity activity;

	protected ArrayWheelAdapter(YueBanPublishYueBanActivity ac, Context context,
			ArrayList itemsType, int in, int text, int padding) {
		super(context, R.layout.wheel_input_item, 0, in, text, padding);
		
		activity = ac;
		// Keeps the caller's list itself, not a copy, so rows reflect whatever that list holds
		// when they are read.
		items = itemsType;
		setItemTextResource(R.id.wheel_input_text);

	}

	@Override
	public View getItemView(int index, View contentViews, ViewGroup parent) {
		return super.getItemView(index, contentViews, parent);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public int getItemsCount() {
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {

		// Returns null for an empty list, and the listeners pass that null on as the selected
		// text. A null element becomes the string "null".
		return items != null && items.size() > 0 ? items.get(index) + "" : null;

	}
}
