/*
 * Carries one boxed Boolean status for a browse-add call, on top of the ResponseBase fields; it
 * stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class BrowseerAddResponse extends ResponseBase{

	private Boolean BorwserAddStatus;

	public Boolean getBorwserAddStatus() {
		return BorwserAddStatus;
	}

	public void setBorwserAddStatus(Boolean borwserAddStatus) {
		BorwserAddStatus = borwserAddStatus;
	}
	
	
	
}
