/*
 * Result of the plans list call: a list of Plan objects next to the ResponseBase fields, null
 * until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 * <br>类描述:攻略列表获取
 */
public class PlansListGetResponse extends ResponseBase{

	private List<Plan> Plans; 

	public List<Plan> getPlans() {
		return Plans;
	}

	public void setPlans(List<Plan> plans) {
		Plans = plans;
	}
}
