/*
 * Lists the strings in activity.expressNames, which RefundDetailTask fills from the split
 * cancel-reason value. The entry at activity.selectedIndex gets the accent colour and all others a
 * second colour. Every call inflates a fresh row and ignores convertView, so no colour carries
 * over.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class ServiceTabAdapter extends BaseAdapter {
	final ShoppingVipServiceDetailsActivity activity;

	ServiceTabAdapter(ShoppingVipServiceDetailsActivity paramShoppingVipServiceDetailsActivity) {
		this.activity = paramShoppingVipServiceDetailsActivity;
	}

	/**
	 * Only stores the index on the activity; rows recolour when the list next calls getView.
	 */
	public void setSelectedPosition(int paramInt) {
		activity.selectedIndex = paramInt;
	}

	public int getCount() {
		return activity.expressNames.length;
	}

	public Object getItem(int paramInt) {
		return null;
	}

	public long getItemId(int paramInt) {
		return 0L;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		paramView = LayoutInflater.from(activity).inflate(
				R.layout.popup_window_select_linkman_item, null);
		TextView localTextView = (TextView) paramView
				.findViewById(R.id.tv_popup_window_select_linkman_item_linkmanname);
		if (activity.selectedIndex == paramInt)
			localTextView
					.setTextColor(activity.getResources().getColor(R.color.atc407ac1));
		else
			localTextView
					.setTextColor(activity.getResources().getColor(R.color.its_all_1));
		localTextView.setText(activity.expressNames[paramInt]);
		return paramView;
	}
}
