/*
 * Response to ServiceGroupsListRequest, adding to ResponseBase the list of ServiceGroup entries,
 * which stays null unless set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

//具体操作的返回结果对象
public class ServiceGroupsListResponse extends ResponseBase{

	private List<ServiceGroup> ServiceGroups;

	public List<ServiceGroup> getServiceGroups() {
		return ServiceGroups;
	}

	public void setServiceGroups(List<ServiceGroup> serviceGroups) {
		ServiceGroups = serviceGroups;
	}	

}
