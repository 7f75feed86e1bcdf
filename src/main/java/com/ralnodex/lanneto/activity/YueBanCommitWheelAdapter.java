/*
 * Wheel adapter over a list of strings for the commit screen. Each row uses the wheel_text_item
 * layout, with the text placed in wheel_tv_text. The starting index, text size and padding are
 * passed through to AbstractWheelAdapter.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

class YueBanCommitWheelAdapter extends AbstractWheelAdapter {

	/** 父Activity */
	final YueBanCommitActivity activity;
	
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
	protected YueBanCommitWheelAdapter(YueBanCommitActivity activity, Context context,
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
		// items must be non-null; the count is read from it directly.
		return items.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		// Appending "" makes a null element show as the text "null".
		return items.get(index) + "";
	}

}
