/*
 * Response for AppPlugListGetRequest: ResponseBase plus a list of AppPlug entries, which stays
 * null until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AppPlugListGetResponse extends ResponseBase {

	private List<AppPlug> AppPlugList;
	public List<AppPlug> getAppPlugList()
	{
		return AppPlugList;
	}
	public void setAppPlugList(List<AppPlug> appPlugList)
	{
		AppPlugList = appPlugList;
	}
}
