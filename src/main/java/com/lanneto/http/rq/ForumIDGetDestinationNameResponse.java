/*
 * Adds one DestinationName string to whatever ResponseBase carries; it stays null until
 * setDestinationName runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumIDGetDestinationNameResponse extends ResponseBase{

	
	private String DestinationName;

	public String getDestinationName() {
		return DestinationName;
	}

	public void setDestinationName(String destinationName) {
		DestinationName = destinationName;
	}

	
};
