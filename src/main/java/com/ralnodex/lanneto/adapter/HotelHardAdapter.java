/*
 * Shows HotelHard entries as name/value rows with each name in bold, reusing the same row layout
 * as the agreement list. Two view types exist: type 1 for bound rows held in HardViewHolder, and
 * type 0, chosen when the list is empty, for a first_letter_item layout tagged with
 * HardEmptyHolder and left unbound. getView inflates or recycles a row by type, then fills only
 * type 1 rows.
 */
package com.ralnodex.lanneto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanneto.http.rq.HotelHard;
import com.ralnodex.lanneto.R;

import java.util.List;

public class HotelHardAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	private List<HotelHard> hards;

	public HotelHardAdapter(List<HotelHard> hards, Context context) {
		inflater = LayoutInflater.from(context);
		this.hards = hards;
		this.context = context;
	}

	@Override
	public int getCount() {
		return hards != null ? hards.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return hards != null ? hards.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends on the list size, not on the position, so every row shares it; for
		// example, two entries give type 1 for both rows.
		return hards.size() == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Stays null for type 0 rows, which is fine because the switch below binds only type 1
		// rows.
		HardViewHolder viewHolder = null;
		if (convertView == null) {
			if (getItemViewType(position) == 0) {
				// The empty layout gets a marker holder so a recycled view's tag is never absent.
				convertView = LayoutInflater.from(this.context).inflate(R.layout.first_letter_item, parent, false);
				convertView.setTag(new HardEmptyHolder(this));
			} else {
				convertView = LayoutInflater.from(this.context).inflate(R.layout.pack_stay_hotelagree, parent, false);
				viewHolder = new HardViewHolder(this);
				viewHolder.nameText = (TextView) convertView.findViewById(R.id.attr_name);
				viewHolder.valueText = (TextView) convertView.findViewById(R.id.attr_value);
				convertView.setTag(viewHolder);
			}
		} else {
			if (getItemViewType(position) == 0) {
				HardEmptyHolder emptyHolder = (HardEmptyHolder) convertView.getTag();
			} else {
				viewHolder = (HardViewHolder) convertView.getTag();
			}
		}
		switch (getItemViewType(position)) {
		case 0:
			break;
		case 1:
			viewHolder.nameText.setText(this.hards.get(position).getHardName());
			viewHolder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			viewHolder.valueText.setText(this.hards.get(position).getHardValue());
			break;
		default:
			break;
		}
		return convertView;
	}

}
