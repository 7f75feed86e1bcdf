/*
 * Extends ResponseBase with a list of PayService entries, which stays null until setPayServices is
 * called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class PayServiceListGetResponse extends ResponseBase {

	/*
	 * 支付服务列表
	 */
	private List<PayService> PayServices;

	public List<PayService> getPayServices() {
		return PayServices;
	}

	public void setPayServices(List<PayService> payServices) {
		PayServices = payServices;
	}
}
