/*
 * Lists the activity's suggestions array as tab labels. The label at activity.selectedIndex uses
 * the app color and all others use the font color. setSelectedPosition only writes that shared
 * index, so colors change only after the list redraws its rows.
 */
package com.ralnodex.lanneto.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

	class TabAdapter extends BaseAdapter{
		final ShoppingVIPTradeMessage activity;
		TabAdapter(ShoppingVIPTradeMessage activity){
			super();
			this.activity = activity;
		}
		public void setSelectedPosition(int position){
	        activity.selectedIndex = position;
	    }
		@Override
		public int getCount() {
			return activity.suggestions.length;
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
			// A new view is inflated on every call rather than reusing convertView, so each
			// label's color is set fresh.
			View view = LayoutInflater.from(activity).inflate(R.layout.tab_item,null);
			TextView text = (TextView) view.findViewById(R.id.tab_text);
			if(activity.selectedIndex==position){
				text.setTextColor(activity.getResources().getColor(R.color.appcolor));
			}else{
				text.setTextColor(activity.getResources().getColor(R.color.font));
			}
			text.setText(activity.suggestions[position]);
			return view;
		}
		
	}
