/*
 * Holds the list of Restaurant records a search returns. The same list reference is stored and
 * handed out, not a copy.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class RestaurantsSearchResponse extends ResponseBase {
	/** 返回餐厅list **/
	private List<Restaurant> Restaurants;

	public List<Restaurant> getRestaurants() {
		return Restaurants;
	}

	public void setRestaurants(List<Restaurant> restaurants) {
		Restaurants = restaurants;
	}

}
