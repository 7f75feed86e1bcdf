/*
 * Caches a HotelHardAdapter row's name and value text views for reuse.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.TextView;

class HardViewHolder {

	TextView nameText;
	TextView valueText;
	final HotelHardAdapter adapter;
	
	HardViewHolder(HotelHardAdapter adapter) {
		this.adapter=adapter;
	}

}
