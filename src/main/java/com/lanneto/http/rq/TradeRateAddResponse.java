/*
 * Response that adds one Boolean to ResponseBase; because it is boxed, it reads null rather than
 * false when it was never set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/**
 * 交易评价添加返回
RateStatus		评价添加状态，bool型
 */
public class TradeRateAddResponse extends ResponseBase{

	public TradeRateAddResponse() {
		super();
	}
	private Boolean RateStatus;

	public Boolean getRateStatus() {
		return RateStatus;
	}

	public void setRateStatus(Boolean rateStatus) {
		RateStatus = rateStatus;
	}
	
	
}
