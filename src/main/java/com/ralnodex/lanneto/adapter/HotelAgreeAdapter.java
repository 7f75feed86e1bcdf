/*
 * Shows HotelAgree entries as name/value rows with each name in bold. Rows use two layouts: view
 * type 1 for the attribute row bound through AgreeViewHolder, and type 0, chosen when the list is
 * empty, for a first_letter_item layout that receives no data. getView picks the type, inflates
 * and tags a new row or reads the tag of a recycled one, then binds only type 1 rows.
 */
package com.ralnodex.lanneto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanneto.http.rq.HotelAgree;
import com.ralnodex.lanneto.R;

import java.util.List;

public class HotelAgreeAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private Context context;
	List<HotelAgree> agrees;
	Handler handler = new Handler();
	/**
	 * Kept as a field and reassigned on each getView call, so it always refers to whichever row
	 * was bound last.
	 */
	AgreeViewHolder holder = null;

	public HotelAgreeAdapter(List<HotelAgree> agrees, Context context) {
		inflater = LayoutInflater.from(context);
		this.agrees = agrees;
		this.context = context;
	}

	@Override
	public int getCount() {
		return agrees != null ? agrees.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return agrees != null ? agrees.get(position) : 0;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The type depends on the list size, not on the position, so every row gets the same type;
		// a list of three entries gives type 1 for all three rows.
		return agrees.size() == 0 ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {
		if (convertView == null) {
			if (getItemViewType(position) == 0) {
				// The empty layout gets only a marker holder, since nothing in it is bound.
				convertView = LayoutInflater.from(this.context).inflate(R.layout.first_letter_item, container, false);
				convertView.setTag(new AgreeEmptyHolder(this));
			} else {
				convertView = LayoutInflater.from(this.context).inflate(R.layout.pack_stay_hotelagree, container, false);
				holder = new AgreeViewHolder(this);
				holder.nameText = (TextView) convertView.findViewById(R.id.attr_name);
				holder.valueText = (TextView) convertView.findViewById(R.id.attr_value);
				convertView.setTag(holder);
			}
		} else {
			if (getItemViewType(position) == 0) {
				AgreeEmptyHolder emptyHolder = (AgreeEmptyHolder) convertView.getTag();
			} else {
				holder = (AgreeViewHolder) convertView.getTag();
			}
		}
		// The type is computed again here, so the holder set above must match it; only type 1
		// touches the holder.
		switch (getItemViewType(position)) {
		case 0:
			break;
		case 1:
			holder.nameText.setText(this.agrees.get(position).getAgreeName());
			holder.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			String rawValueText = this.agrees.get(position).getAgreeValue();
			holder.valueText.setText(rawValueText);
			break;
		default:
			break;
		}
		return convertView;
	}

}
