/*
 * Response for AppIconsListGetRequest. It adds to ResponseBase one AppIconSettings object holding
 * both icon lists.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class AppIconsListGetResponse extends ResponseBase {

	private AppIconSettings appIconSettings;
	public AppIconSettings getAppIconSettings()
	{
		return appIconSettings;
	}
	public void setAppIconSettings(AppIconSettings appIconSettings)
	{
		this.appIconSettings = appIconSettings;
	}
}
