/*
 * Toggles the adapter-wide expanded flag, then redraws the sub-order list and resizes it to fit
 * its children, ignoring rapid repeat taps.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.ListViewHeightUtils;
import com.ralnodex.lanneto.utils.NetworkUtils;

class ExpandClickListener implements View.OnClickListener{
	final SubOrderAdapter2 adapter;
	ExpandClickListener(SubOrderAdapter2 adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		boolean isFastClick = NetworkUtils.isFastDoubleClick();
		if(!isFastClick){
			adapter.expanded = !adapter.expanded;
			adapter.activity.subOrderAdapter.notifyDataSetChanged();
			// The height is recomputed after the redraw so it is measured from the newly drawn
			// rows.
			ListViewHeightUtils.setListViewHeightBasedOnChildren(adapter.activity.subOrderList);
		}
	}
}
