/*
 * Tag object marking a recycled HotelHardAdapter row as the empty-list layout.
 */
package com.ralnodex.lanneto.adapter;

class HardEmptyHolder {
	final HotelHardAdapter adapter;
	
	HardEmptyHolder(HotelHardAdapter adapter) {
		this.adapter=adapter;
	}
}
