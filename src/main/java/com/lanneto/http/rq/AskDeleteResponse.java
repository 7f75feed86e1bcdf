/*
 * Carries whether the delete succeeded, as a Boolean over ResponseBase; it is null if never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 删除问题
 */

public class AskDeleteResponse extends ResponseBase{
	/**
	 * 删除状态：Boolean
	 */
	private Boolean DeleteStatus;


	public Boolean getDeleteStatus() {
		return DeleteStatus;
	}

	public void setDeleteStatus(Boolean DeleteStatus) {
		this.DeleteStatus = DeleteStatus;
	}

	}
