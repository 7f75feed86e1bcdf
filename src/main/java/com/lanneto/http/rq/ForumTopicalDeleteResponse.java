/*
 * Carries a Boolean DeleteStatus that can be null as well as true or false, so unboxing it needs a
 * null check.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ForumTopicalDeleteResponse extends ResponseBase{

	
	private Boolean DeleteStatus;

	public Boolean getDeleteStatus() {
		return DeleteStatus;
	}

	public void setDeleteStatus(Boolean deleteStatus) {
		DeleteStatus = deleteStatus;
	}

	
};
