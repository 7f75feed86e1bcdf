/*
 * Response to ServiceTransferSetRequest holding IsTransferCompleted, a Boolean that is null rather
 * than false when never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

//具体操作的返回结果对象
public class ServiceTransferSetResponse extends ResponseBase{

	private Boolean IsTransferCompleted ;
	

	public Boolean getIsTransferCompleted() {
		return IsTransferCompleted;
	}

	public void setIsTransferCompleted(Boolean isTransferCompleted) {
		IsTransferCompleted = isTransferCompleted;
	}

}
