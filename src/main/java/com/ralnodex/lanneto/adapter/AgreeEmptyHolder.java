/*
 * Tag object marking a recycled HotelAgreeAdapter row as the empty-list layout.
 */
package com.ralnodex.lanneto.adapter;

class AgreeEmptyHolder {
	final HotelAgreeAdapter adapter;
	
	AgreeEmptyHolder(HotelAgreeAdapter adapter) {
		this.adapter=adapter;
	}
}
