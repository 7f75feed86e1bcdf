/*
 * Extends ResponseBase with a list of OrderLog entries, null until setOrderLogs is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class OrderLogsListGetResponse extends ResponseBase {

	/*
	 * 订单日志列表
	 */
	private List<OrderLog> OrderLogs;

	public List<OrderLog> getOrderLogs() {
		return OrderLogs;
	}

	public void setOrderLogs(List<OrderLog> orderLogs) {
		OrderLogs = orderLogs;
	}
}
