/*
 * Filter grid tap handler: copies filterNames[position] into the adapter's search input, then
 * marks that cell selected in filterAdapter and refreshes it, so filterNames must line up one to
 * one with the grid items.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.widget.AdapterView;

class DestinationItemClickListener implements AdapterView.OnItemClickListener {
  final TradeListAdapter owner;

    DestinationItemClickListener(TradeListAdapter owner) {
        this.owner = owner;
    }

    @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	    String name = owner.fragment.filterNames[position];
        owner.searchInput.setText(name);
        owner.fragment.filterAdapter.setSelectedPosition(position);
        owner.fragment.filterAdapter.notifyDataSetChanged();
	}
}
