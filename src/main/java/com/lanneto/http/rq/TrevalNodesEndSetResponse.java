/*
 * Holds the end-set result; EndSetStatus is a Boolean wrapper, so it reads null until its setter
 * runs.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class TrevalNodesEndSetResponse extends ResponseBase{

	/**
	 * 结束状态
	 */
	private Boolean EndSetStatus;

	public Boolean getEndSetStatus(){
		return EndSetStatus;
	}
	
	public void setEndSetStatus(Boolean EndSetStatus){
		this.EndSetStatus = EndSetStatus;
	}
	

}
