/*
 * Extends ResponseBase with one Boolean, which stays null until setTopicalSetStatus is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalTOPSetResponse extends ResponseBase {
	private Boolean TopicalSetStatus;
	public Boolean getTopicalSetStatus() {
		return this.TopicalSetStatus;
	}
	public void setTopicalSetStatus(Boolean TopicalSetStatus) {
		this.TopicalSetStatus = TopicalSetStatus;
	}
}
