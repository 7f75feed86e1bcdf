/*
 * Result of AskUpdateRequest with a boxed Boolean UpdateStatus, which stays null until
 * setUpdateStatus runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class AskUpdateResponse extends ResponseBase {

	private Boolean UpdateStatus;

	public Boolean getUpdateStatus() {
		return UpdateStatus;
	}

	public void setUpdateStatus(Boolean UpdateStatus) {
		this.UpdateStatus = UpdateStatus;
	}

}
