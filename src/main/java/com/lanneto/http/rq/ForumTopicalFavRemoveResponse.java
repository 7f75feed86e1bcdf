/*
 * Carries a Boolean RemoveStatus that can be null as well as true or false; check for null before
 * unboxing.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalFavRemoveResponse extends ResponseBase{

	
	private Boolean RemoveStatus;

	public Boolean getRemoveStatus() {
		return RemoveStatus;
	}

	public void setRemoveStatus(Boolean removeStatus) {
		RemoveStatus = removeStatus;
	}

	
};
