/*
 * Response for AbroadListGetRequest. It adds to ResponseBase the list of districts, each carrying
 * its own shop list.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class AbroadListGetResponse extends ResponseBase {

	private List<AbroadDistrict> AbroadDistricts;
	public List<AbroadDistrict> getAbroadDistricts()
	{
		return AbroadDistricts;
	}
	public void setAbroadDistricts(List<AbroadDistrict> abroadDistricts)
	{
		AbroadDistricts = abroadDistricts;
	}
}
