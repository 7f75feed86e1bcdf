/*
 * Response for AdsGetRequest: ResponseBase plus the list of Ad records.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AdsGetResponse extends ResponseBase {

	private List<Ad> Ads;
	public List<Ad> getAds()
	{
		return Ads;
	}
	public void setAds(List<Ad> ads)
	{
		Ads = ads;
	}
}
