package com.ralnodex.lanneto.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralnodex.lanneto.utils.NetworkUtils;

/**
 * Tapping the count opens the activity's input dialog for this row, but only when the tap is
 * no fast repeat.
 */
class ItemActionListener implements OnClickListener {
	
	final ShoppingCarAdapter adapter;
	private final int position;
	
	ItemActionListener(ShoppingCarAdapter adapter, int position) {
		super();

		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		if (!NetworkUtils.isFastDoubleClick()) {
			
			adapter.activity.showInputDialog(adapter.activity, position);	
		}
	}
}
