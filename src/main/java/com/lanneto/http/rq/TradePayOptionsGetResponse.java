/*
 * Response that adds to ResponseBase an amount and a list of PayService entries, both left null
 * until set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/*
 * 获取支付信息返回参数
 */
public class TradePayOptionsGetResponse extends ResponseBase{

	public TradePayOptionsGetResponse() {
		super();
	}

	/**
	 * Boxed Double rather than double, so a missing amount stays null, and unboxing it would throw
	 * NullPointerException.
	 */
	private Double PayMoneys;
	private List<PayService> SupportPayBanks;
	/**
	 * 支付金额
	 */
	public Double getPayMoneys() {
		return PayMoneys;
	}
	/**
	 * 可选支付方式
	 */
	public List<PayService> getSupportPayBanks() {
		return SupportPayBanks;
	}
	public void setPayMoneys(Double payMoneys) {
		PayMoneys = payMoneys;
	}
	public void setSupportPayBanks(List<PayService> supportPayBanks) {
		SupportPayBanks = supportPayBanks;
	}
	
	
}
