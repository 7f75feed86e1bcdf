/*
 * Response to ServiceSuspendRequest holding the IsSuspend flag, null unless set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

//具体操作的返回结果对象
public class ServiceSuspendResponse extends ResponseBase{

	private Boolean IsSuspend;
	

	public Boolean getIsSuspend() {
		return IsSuspend;
	}

	public void setIsSuspend(Boolean isSuspend) {
		IsSuspend = isSuspend;
	}
	

}
