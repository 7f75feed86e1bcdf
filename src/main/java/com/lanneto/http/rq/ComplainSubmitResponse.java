/*
 * Response type that adds one nullable Boolean flag to whatever ResponseBase carries, exposed
 * through a plain getter and setter.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ComplainSubmitResponse extends ResponseBase {

	/**
	 * 该订单是否已投诉类型：Boolean是否必填：否示例：
	 */
	private Boolean IsComplained;

	public Boolean getIsComplained() {
		return IsComplained;
	}

	public void setIsComplained(Boolean isComplained) {
		IsComplained = isComplained;
	}

}
