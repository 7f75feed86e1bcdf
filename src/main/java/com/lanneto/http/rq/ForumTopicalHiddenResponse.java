/*
 * Carries a Boolean HiddenStatus that can be null as well as true or false; check for null before
 * unboxing.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalHiddenResponse extends ResponseBase{

	
	private Boolean HiddenStatus;

	public Boolean getHiddenStatus() {
		return HiddenStatus;
	}

	public void setHiddenStatus(Boolean hiddenStatus) {
		HiddenStatus = hiddenStatus;
	}

	
};
