/*
 * Feeds a list of region names to a wheel as centred text rows. It holds the list by reference, so
 * later changes to that list show in the wheel.
 */
package com.ralnodex.lanneto.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodex.lanneto.R;
import com.ralnodex.lanneto.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;

/**
 * 地区适配器
 *
 */
class AddressWheelAdapter extends AbstractWheelAdapter {
	
	final ShoppingManageAddressActivity activity;
	ArrayList<String> items;

	protected AddressWheelAdapter(ShoppingManageAddressActivity activity, Context context, ArrayList items, int current, int maxsize, int minsize) {
        super(context, R.layout.wheel_text_centered, 0, current, maxsize, minsize);
        this.activity = activity;
        this.items = items;
        setItemTextResource(R.id.text);
    }

	@Override
	public int getItemsCount() {
		return items.size();
	}
	
	@Override
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        return super.getItemView(index, cachedView, parent);
    }

	@Override
	protected CharSequence getItemText(int index){
		// Appending "" turns the item into a String. A null entry shows as "null".
		return this.items.get(index) + "";
	}
}
