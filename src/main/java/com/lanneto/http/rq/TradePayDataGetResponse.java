/*
 * Response paired with TradePayDataGetRequest that adds to ResponseBase one PayDetails value, null
 * until its setter is called.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

/*
 * 交易 订单付款支付信息获取返回
 */
public class TradePayDataGetResponse extends ResponseBase{

	public TradePayDataGetResponse() {
		super();
	}
	
	private PayDetails PayData;

	public PayDetails getPayData() {
		return PayData;
	}

	public void setPayData(PayDetails payData) {
		PayData = payData;
	}
	
	
}
