/*
 * Reply to the message-delete call. DeleteStatus is a nullable Boolean, so check it before
 * unboxing.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class UserMessageDeleteResponse extends ResponseBase  {
	private Boolean DeleteStatus;

	public Boolean getDeleteStatus() {
		return DeleteStatus;
	}

	public void setDeleteStatus(Boolean deleteStatus) {
		DeleteStatus = deleteStatus;
	}
	
	
}
