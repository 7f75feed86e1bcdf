/*
 * Response for AppStoreUrlGetRequest, adding one store URL string to what ResponseBase holds.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class AppStoreUrlGetResponse extends ResponseBase {

	private String AppStoreUrl;
	public String getAppStoreUrl()
	{
		return AppStoreUrl;
	}
	public void setAppStoreUrl(String appStoreUrl)
	{
		AppStoreUrl = appStoreUrl;
	}
}
