/*
 * Holds the check icon, name and price views of one tie row, so TieListAdapter can rebind a
 * recycled row quickly.
 */
package com.ralnodex.lanneto.teamup;

import android.widget.ImageView;
import android.widget.TextView;

class TieViewHolder {
	ImageView checkIcon;
	TextView tieName;
	TextView tiePrice;
	final ShopPingDetailsFragment fragment;

	TieViewHolder(ShopPingDetailsFragment fragment) {
		this.fragment = fragment;
	}
}
