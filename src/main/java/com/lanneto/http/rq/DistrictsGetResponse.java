/*
 * Response adding a nullable list of District nodes, each possibly holding its own children, to
 * ResponseBase's fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class DistrictsGetResponse extends ResponseBase {

	/**
	 * 行政区域列表类型：Array[District]必有：是说明：
	 */
	private List<District> Districts;

	public List<District> getDistricts() {
		return Districts;
	}

	public void setDistricts(List<District> districts) {
		Districts = districts;
	}
}
