/*
 * Holds the Boolean result of a bind call, null until setBindStatus stores one.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ThirdPartyBindResponse extends ResponseBase {
	private Boolean BindStatus;
	public Boolean getBindStatus(){
		return BindStatus;
	}
	public void setBindStatus(Boolean bindStatus){
		this.BindStatus = bindStatus;
	}
}
