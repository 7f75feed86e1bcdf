/*
 * Holds the result of the node delete call; DeleteStatus is a Boolean wrapper, so it stays null
 * until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TrevalNodesDeleteResponse extends ResponseBase{

	/**
	 * 删除状态
	 */
	private Boolean DeleteStatus;

	public Boolean getDeleteStatus(){
		return DeleteStatus;
	}
	
	public void setDeleteStatus(Boolean DeleteStatus){
		this.DeleteStatus = DeleteStatus;
	}
	

}
