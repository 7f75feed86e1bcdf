/*
 * When a dropdown row is tapped, the title at that position in the fragment's tabTitles is copied
 * into the reason field and that row is marked selected in the fragment's tab adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

class DropdownItemClickListener implements
AdapterView.OnItemClickListener {

	final TradeListAdapter4 owner;

	DropdownItemClickListener(TradeListAdapter4 controller) {
		owner = controller;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String content = this.owner.fragment.tabTitles[position];
		owner.reasonEdit.setText(content);
		// notifyDataSetChanged makes the list redraw so the new selection shows.
		this.owner.fragment.tabAdapter.setSelected(position);
		this.owner.fragment.tabAdapter.notifyDataSetChanged();
	}
}
