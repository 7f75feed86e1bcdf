/*
 * Response adding a nullable list of Destination records to ResponseBase's fields; the getter
 * returns the stored list itself.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class DestinationsSearchResponse extends ResponseBase {

	/**
	 * 地市集合类型：Array[Destination]必有：是说明：
	 */
	private List<Destination> Destinations;

	public List<Destination> getDestinations() {
		return Destinations;
	}

	public void setDestinations(List<Destination> destinations) {
		Destinations = destinations;
	}
}
