/*
 * Response to ServiceRecoveryRequest carrying the IsRecovery flag, a Boolean that stays null
 * unless set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

//具体操作的返回结果对象
public class ServiceRecoveryResponse extends ResponseBase{

	private Boolean IsRecovery;
	

	public Boolean getIsRecovery() {
		return IsRecovery;
	}

	public void setIsRecovery(Boolean isRecovery) {
		IsRecovery = isRecovery;
	}
	

}
