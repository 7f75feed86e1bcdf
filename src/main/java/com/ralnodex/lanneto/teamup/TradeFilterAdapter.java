/*
 * Lists the fragment's filter names and colours the row whose index equals the fragment's
 * selectedFilter in tradeRed, and every other row in the normal text colour.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class TradeFilterAdapter extends BaseAdapter {
	final TradeListFragment fragment;


	TradeFilterAdapter(TradeListFragment fragment) {
		this.fragment = fragment;
	}
	
	/**
	 * This only stores the index; the rows change colour the next time getView runs, for example
	 * after the list is told its data changed.
	 */
	public void setSelectedPosition(int index) {
		fragment.selectedFilter = index;
	}

	@Override
	public int getCount() {
		return fragment.filterNames.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(fragment.getActivity()).inflate(
				R.layout.list_item_trade_filter, null);
		TextView viewFilter = (TextView) view
				.findViewById(R.id.view_trade_filter);
		// The fragment's default selectedFilter of -1 matches no position, so no row is
		// highlighted until an index is set.
		if (fragment.selectedFilter == position) {
			viewFilter.setTextColor(fragment.getResources().getColor(
					R.color.tradeRed));
		} else {
			viewFilter.setTextColor(fragment.getResources().getColor(
					R.color.txt_normal));
		}
		viewFilter.setText(fragment.filterNames[position]);
		return view;
	}

}
