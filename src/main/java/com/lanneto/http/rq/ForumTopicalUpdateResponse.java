/*
 * Extends ResponseBase with one Boolean for the update outcome; it is null until setUpdateStatus
 * is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalUpdateResponse extends ResponseBase {
	private Boolean UpdateStatus;
	public Boolean getUpdateStatus() {
		return this.UpdateStatus;
	}
	public void setUpdateStatus(Boolean UpdateStatus) {
		this.UpdateStatus = UpdateStatus;
	}
}
