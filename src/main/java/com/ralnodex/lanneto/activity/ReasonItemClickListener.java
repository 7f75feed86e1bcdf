/*
 * Copies the tapped suggestion into the reason input and marks that row as selected in the
 * suggestion adapter.
 */
package com.ralnodex.lanneto.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

/**
 * 列表选项赋值到输入框中
 */
class ReasonItemClickListener implements OnItemClickListener {
	
	final ShoppingVIPTradeMessage message;

	ReasonItemClickListener(ShoppingVIPTradeMessage message) {
		this.message = message;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 is the tapped row's position; it indexes both the suggestions array and the
		// adapter's selection.
		String value = message.suggestions[arg2];
		message.searchInput.setText(value);
		message.suggestionAdapter.setSelectedPosition(arg2);
		message.suggestionAdapter.notifyDataSetChanged();
	}
}
