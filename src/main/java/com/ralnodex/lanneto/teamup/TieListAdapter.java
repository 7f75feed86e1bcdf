/*
 * Binds the fragment's tie list to rows showing each tie's name, its price after a yuan sign, and
 * a check icon. A row shows as checked when the tie's id, as a string, is in the fragment's
 * selectedTieSet. The icon therefore follows that set each time the list is redrawn. Row views are
 * recycled through a TieViewHolder kept as the view tag.
 */
package com.ralnodex.lanneto.teamup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodex.lanneto.R;

class TieListAdapter extends BaseAdapter {
	final ShopPingDetailsFragment fragment;

	TieListAdapter(ShopPingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.tieList != null ? fragment.tieList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return fragment.tieList != null ? fragment.tieList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		TieViewHolder viewHolder = null;
		// A new row finds its three child views once; a recycled row reuses the holder from its
		// tag.
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),
					R.layout.shop_peititem, null);
			viewHolder = new TieViewHolder(fragment);
			convertView.setTag(viewHolder);

			viewHolder.checkIcon = (ImageView) convertView
					.findViewById(R.id.ShopPingdetails_iv_Peititem_checkIcon);
			viewHolder.tiePrice = (TextView) convertView
					.findViewById(R.id.ShopPingdetails_tv_Peititem_price);
			viewHolder.tieName = (TextView) convertView
					.findViewById(R.id.ShopPingdetails_tv_Peititem_name);

		} else {
			viewHolder = (TieViewHolder) convertView.getTag();
		}

		viewHolder.tieName.setText(fragment.tieList.get(position).getTieName());
		viewHolder.tiePrice.setText("￥"+fragment.tieList.get(position).getProductPrice());
		// The set holds string ids, so the int id is concatenated with an empty string before the
		// lookup; id 42 matches the entry "42".
		if(fragment.selectedTieSet.contains(fragment.tieList.get(position).getID()+"")) {
			viewHolder.checkIcon.setImageResource(R.drawable.shop_select_on);
		} else {
			viewHolder.checkIcon.setImageResource(R.drawable.shop_select_off);
		}
		return convertView;
	}
}
