/*
 * Reply to the user-update call, where UpdateStatus is a Boolean object and stays null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserUpdateResponse extends ResponseBase {

	private Boolean UpdateStatus;

	public Boolean getUpdateStatus() {
		return this.UpdateStatus;
	}

	public void setUpdateStatus(Boolean UpdateStatus) {
		this.UpdateStatus = UpdateStatus;
	}
}
