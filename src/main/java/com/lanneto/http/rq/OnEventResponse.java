/*
 * Adds a Boolean event result to ResponseBase; it stays null when never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class OnEventResponse extends ResponseBase {

	/*
	 * 操作的成功失败状态
	 */
	private Boolean EventResult;

	public Boolean getEventResult() {
		return EventResult;
	}

	public void setEventResult(Boolean eventResult) {
		EventResult = eventResult;
	}
}
