/*
 * Caches a HotelAgreeAdapter row's name and value text views for reuse.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.TextView;

class AgreeViewHolder {
	TextView nameText;
	TextView valueText;
	final HotelAgreeAdapter adapter;
	
	AgreeViewHolder(HotelAgreeAdapter adapter) {
		this.adapter=adapter;
	}
}
