/*
 * Supplies one text row per suggestion word in SearchThinkFragment.tips, reading that list at bind
 * time, so a new result only needs a new adapter.
 */
package com.ralnodex.lanneto.teamup;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

/**
 * 联想词的适配器
 *
 */
class TipAdapter extends BaseAdapter {

	final SearchThinkFragment fragment;
	
	TipAdapter(SearchThinkFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public int getCount() {
		// A null list, which the load task stores after a failed request, shows no rows.
		if (fragment.tips != null) {
			return fragment.tips.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (fragment.tips != null) {
			 return fragment.tips.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TipViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.pack_travels_search_item_layout, null, false);
			// The holder keeps the row's text view in the tag so recycled rows skip findViewById.
			holder = new TipViewHolder(fragment);
			holder.text = (TextView) convertView.findViewById(R.id.pack_travels_item_text);
			convertView.setTag(holder);
		} else {
			holder = (TipViewHolder) convertView.getTag();
		}
		holder.text.setText(fragment.tips.get(position).getTipWord());
		return convertView;
	}

}
