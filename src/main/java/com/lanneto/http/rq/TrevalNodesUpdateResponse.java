/*
 * Holds the node update result; UpdateStatus is a Boolean wrapper, so it is null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TrevalNodesUpdateResponse extends ResponseBase{

	/**
	 * 修改状态
	 */
	private Boolean UpdateStatus;

	public Boolean getUpdateStatus(){
		return UpdateStatus;
	}
	
	public void setUpdateStatus(Boolean UpdateStatus){
		this.UpdateStatus = UpdateStatus;
	}
	

}
