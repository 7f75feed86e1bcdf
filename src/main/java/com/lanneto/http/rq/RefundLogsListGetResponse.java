/*
 * Holds the list of RefundLog entries returned by a RefundLogsListGet call, beside the fields
 * inherited from ResponseBase.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

public class RefundLogsListGetResponse  extends ResponseBase {
	private List<RefundLog> RefundLogs;
	public List<RefundLog> getRefundLogs() {
		return RefundLogs;
	}
	public void setRefundLogs(List<RefundLog> RefundLogs) {
		this.RefundLogs = RefundLogs;
	}

}
