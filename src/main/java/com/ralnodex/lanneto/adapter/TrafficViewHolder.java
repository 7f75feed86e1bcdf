/*
 * Caches the type, name and distance text views of one HotelTrafficAdapter row for reuse.
 */
package com.ralnodex.lanneto.adapter;

import android.widget.TextView;

class TrafficViewHolder {

	TextView typeText;
	TextView nameText;
	TextView distanceText;
	
	final HotelTrafficAdapter adapter;
	
	TrafficViewHolder(HotelTrafficAdapter adapter){
		this.adapter=adapter;
	}

}
