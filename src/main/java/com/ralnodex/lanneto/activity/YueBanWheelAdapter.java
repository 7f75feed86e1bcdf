/*
 * Wheel adapter over a list of strings for the address picker's province and city wheels. Each row
 * uses the wheel_text_item layout, with the text placed in wheel_tv_text. The starting index, text
 * size and padding are passed through to AbstractWheelAdapter. The province listener builds a new
 * instance whenever the city list changes.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

class YueBanWheelAdapter extends AbstractWheelAdapter {

	/** 父Activity */
	final YueBanActivity activity;

	/** Textview数据源 */
	ArrayList<String> items;

	/**
	 * 适配器构造
	 * 
	 * @param context
	 * @param items
	 *            数据源
	 * @param current
	 *            当前索引位
	 * @param textSize
	 */
	protected YueBanWheelAdapter(YueBanActivity activity, Context context,
			ArrayList<String> items, int current, int textSize, int itemPadding) {
		super(context, R.layout.wheel_text_item, 0, current, textSize, itemPadding);
		this.activity = activity;
		this.items = items;

		setItemTextResource(R.id.wheel_tv_text);
	}

	/**
	 * 绑定列项
	 */
	@Override
	public View getItemView(final int index, View cachedView, ViewGroup parent) {

		return super.getItemView(index, cachedView, parent);
	}

	/**
	 * 获取数据源长度
	 */
	@Override
	public int getItemsCount() {
		// items must be non-null here, even though getItemText checks for null.
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		// A null or empty list yields null text. Otherwise a null element shows as "null", and an
		// out-of-range index still throws from get.
		return items != null && items.size() > 0 ? items.get(index) + "" : null;
	}

}
