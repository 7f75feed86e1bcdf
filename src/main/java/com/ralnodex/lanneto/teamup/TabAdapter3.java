/*
 * Lists the fragment's tabTitles, coloring the row whose index equals the fragment's selectedTab
 * with text_color and all others with ui_black_3. The selection lives in the fragment, so after
 * setSelectedPosition the list must be notified to redraw.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class TabAdapter3 extends BaseAdapter {

	final NotTakeOrderFragment owner;

	TabAdapter3(NotTakeOrderFragment fragment) {
		owner = fragment;
	}

	public void setSelectedPosition(int position) {
		owner.selectedTab = position;
	}

	@Override
	public int getCount() {
		return owner.tabTitles.length;
	}

	@Override
	public Object getItem(int position) {
		// No item or ID is exposed; callers work from the position alone.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView typeTab = null;
		// Each call inflates a new row; convertView is not used.
		View v = LayoutInflater.from(owner.getActivity()).inflate(
				R.layout.order_filter_item, null);

		typeTab = (TextView) v.findViewById(R.id.tab_type);
		if (owner.selectedTab == position) {
			typeTab.setTextColor(owner.getResources().getColor(
					R.color.text_color));
		} else {
			typeTab.setTextColor(owner.getResources().getColor(
					R.color.ui_black_3));
		}
		typeTab.setText(owner.tabTitles[position]);
		return v;
	}
}
