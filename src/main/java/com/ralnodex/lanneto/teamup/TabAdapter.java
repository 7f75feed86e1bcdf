/*
 * Adapter for a row of tab labels. It gets its titles and the selected index from the owning
 * fragment, so setSelectedPosition only writes the fragment field and the colours change the next
 * time getView runs.
 */
package com.ralnodex.lanneto.teamup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class TabAdapter extends BaseAdapter {
	final MyOrderNopayFragment fragment;
	
	TabAdapter(MyOrderNopayFragment fragment) {
		super();
		this.fragment = fragment;
	}
	

	public void setSelectedPosition(int what) {
		this.fragment.selectedTab = what;
	}

	@Override
	public int getCount() {
		// This throws if the fragment's tabTitles has not been set yet.
		return this.fragment.tabTitles.length;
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
		// A new view is inflated for every call and convertView is not reused.
		View view = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.mytrade_order_header_tab,
				null);
		TextView text = (TextView) view.findViewById(R.id.CLLL_TabText);
		// The selected tab gets one colour and every other tab gets orange_light. Example: with
		// selectedTab 2, position 2 is drawn in BK_Color.
		if (this.fragment.selectedTab == position) {
			text.setTextColor(this.fragment.getResources().getColor(R.color.BK_Color));
		} else {
			text.setTextColor(this.fragment.getResources().getColor(R.color.orange_light));
		}
		text.setText(this.fragment.tabTitles[position]);

		return view;
	}

}
