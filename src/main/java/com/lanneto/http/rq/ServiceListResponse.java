/*
 * Response to ServiceListRequest, extending ResponseBase with the list of ServiceAdmin entries,
 * which stays null unless set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

//具体操作的返回结果对象
public class ServiceListResponse extends ResponseBase{

	private List<ServiceAdmin> ServiceAdmins;

	public List<ServiceAdmin> getServiceAdmins() {
		return ServiceAdmins;
	}

	public void setServiceAdmins(List<ServiceAdmin> serviceAdmins) {
		ServiceAdmins = serviceAdmins;
	}
	
}
