/*
 * Handles a sub-order's cancel tap by opening the activity's suggestion dialog for this row's
 * position, ignoring taps that come too quickly after a previous one.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;

import com.ralnodex.lanneto.utils.NetworkUtils;

class CancelClickListener implements View.OnClickListener{
	final SubOrderAdapter2 adapter;
	private final int position;
	CancelClickListener(SubOrderAdapter2 adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		boolean isFastClick = NetworkUtils.isFastDoubleClick();
		if(!isFastClick){
			adapter.activity.showSuggestionDialog(adapter.activity,1,position);
		}
	}

}
