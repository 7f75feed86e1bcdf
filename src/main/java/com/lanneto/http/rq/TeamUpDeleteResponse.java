/*
 * Holds the Boolean outcome of a delete call; it is null until setDeleteStatus is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TeamUpDeleteResponse extends ResponseBase {
	private Boolean DeleteStatus;
	public Boolean getDeleteStatus(){
		return DeleteStatus;
	}
	public void setDeleteStatus(Boolean deleteStatus){
		this.DeleteStatus = deleteStatus;
	}
}
