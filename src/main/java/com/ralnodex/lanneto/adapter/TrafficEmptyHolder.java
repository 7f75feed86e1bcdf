/*
 * Tag object marking a recycled HotelTrafficAdapter row as the empty-list layout.
 */
package com.ralnodex.lanneto.adapter;

class TrafficEmptyHolder {
	
	final HotelTrafficAdapter adapter;
	
	TrafficEmptyHolder(HotelTrafficAdapter adapter) {
		this.adapter=adapter;
	}
}
