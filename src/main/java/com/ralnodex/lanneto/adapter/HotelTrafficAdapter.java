/*
 * Lists HotelTraffic entries, each showing a bold traffic type name, a name, and a distance after
 * a fixed label. View type 1 rows use the word_item layout bound through TrafficViewHolder, while
 * type 0, chosen when the list is empty, shows a first_letter_item layout with no data. Unlike the
 * other hotel adapters, the count keeps at least one row, so an empty list still produces the
 * empty layout.
 */
package com.ralnodex.lanneto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanneto.http.rq.HotelTraffic;
import com.ralnodex.lanneto.R;

import java.util.List;

public class HotelTrafficAdapter extends BaseAdapter {
	
	private LayoutInflater inflater = null;
	private Context context;
	List<HotelTraffic> traffics;
	/**
	 * Holds the type name of the row bound last; it is only read within the same getView call.
	 */
	private String currentType;
	
	public HotelTrafficAdapter(List<HotelTraffic> traffics,Context context) {
		inflater = LayoutInflater.from(context);
		this.traffics = traffics;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A non-null empty list still reports one row so the empty layout has a slot: an empty
		// list gives max(0, 1) = 1 row of type 0, while three entries give three rows of type 1.
		return traffics != null ? Math.max(traffics.size(), 1) : 0;
	}

	@Override
	public Object getItem(int position) {
		return traffics != null ? traffics.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends only on whether the list is empty, so all rows share it.
		return traffics.size() == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrafficViewHolder viewHolder = null;
		if (convertView == null) {
			if (getItemViewType(position) == 0) {
				convertView = LayoutInflater.from(this.context).inflate(R.layout.first_letter_item,parent, false);
				convertView.setTag(new TrafficEmptyHolder(this));
			} else {
				convertView = LayoutInflater.from(this.context).inflate(R.layout.word_item, parent, false);
				viewHolder = new TrafficViewHolder(this);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.beside_church);
				viewHolder.typeText = (TextView) convertView.findViewById(R.id.traffic_type);
				viewHolder.distanceText = (TextView) convertView.findViewById(R.id.distance);
				convertView.setTag(viewHolder);
			}
		} else {
			if (getItemViewType(position) == 0) {
				TrafficEmptyHolder emptyHolder = (TrafficEmptyHolder) convertView.getTag();
			} else {
				viewHolder = (TrafficViewHolder) convertView.getTag();
			}
		}
		switch (getItemViewType(position)) {
		case 0:
			break;
		case 1:
			currentType = traffics.get(position).getTrafficTypeName();
				viewHolder.typeText.setText(currentType);
				viewHolder.typeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			viewHolder.nameText.setText(traffics.get(position).getTrafficName());
			// The distance is joined to the label by string concatenation, so a null distance
			// shows as the text null.
			viewHolder.distanceText.setText("距离 : "+traffics.get(position).getDistance());
			break;
		default:
			break;
		}
		return convertView;
	}

}
