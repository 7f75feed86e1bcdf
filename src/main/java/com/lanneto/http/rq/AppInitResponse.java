/*
 * Response for AppInitRequest. It adds to ResponseBase a nullable Boolean init status and a trace
 * ID string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class AppInitResponse extends ResponseBase {

	/**
	 * Null here means the status was never set, which is distinct from false.
	 */
	private Boolean InitStatus;
	private String TraceID;
	public Boolean getInitStatus()
	{
		return InitStatus;
	}
	public String getTraceID()
	{
		return TraceID;
	}
	public void setInitStatus(Boolean initStatus)
	{
		InitStatus = initStatus;
	}
	public void setTraceID(String traceID)
	{
		TraceID = traceID;
	}
}
