package com.ralnodex.lanneto.wheel.widget.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Base of the wheel adapters. Each row is inflated from itemResource (a plain TextView when it is
 * 0) and shows getItemText in the TextView with id itemTextResource (the row itself when 0); a row
 * past the items' ends (a wheel's invisible padding) is drawn as an ordinary row of the first item,
 * its words followed by a space so that no screen's resizing by words takes it for the chosen item.
 * The row of currentItem is drawn at maxTextSize sp and the others at minTextSize sp; the screens
 * then resize the text views of getItemViews() when a wheel stops on another item.
 */
public abstract class AbstractWheelAdapter {

	protected final Context context;
	private final LayoutInflater inflater;
	private final int itemResource;
	private int itemTextResource;
	private final int currentItem;
	private final int maxTextSize;
	private final int minTextSize;
	private final ArrayList<View> itemViews = new ArrayList<View>();

	protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource,
			int currentItem, int maxTextSize, int minTextSize) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
		this.currentItem = currentItem;
		this.maxTextSize = maxTextSize;
		this.minTextSize = minTextSize;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public void setItemTextResource(int id) {
		itemTextResource = id;
	}

	/** The text views of the rows made so far. */
	public ArrayList<View> getItemViews() {
		return itemViews;
	}

	public View getItemView(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = itemResource != 0 ? inflater.inflate(itemResource, parent, false)
					: new TextView(context);
			itemViews.add(itemTextResource != 0 ? convertView.findViewById(itemTextResource) : convertView);
		}
		TextView text = (TextView) (itemTextResource != 0 ? convertView.findViewById(itemTextResource) : convertView);
		boolean item = index >= 0 && index < getItemsCount();
		text.setText(item ? getItemText(index) : getItemText(0) + " ");
		text.setTextSize(item && index == currentItem ? maxTextSize : minTextSize);
		return convertView;
	}
}
