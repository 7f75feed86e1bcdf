/*
 * Serializable record of one payment: the platform and locally generated order numbers, the amount
 * as a double, and the gateway both as an int ID and as a nested PayService. It also holds what a
 * client uses to pay: an app payment data list, a redirect URL, and a QR code image URL for the
 * native gateway.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class PayDetails implements Serializable {

	/*
	 * 应用的支付数据
	 */
	private List<String> AppPayDatas;
	/*
	 * 本地生成的交易订单号
	 */
	private String Local_Trade_ID;
	/*
	 * 原生支付网关支付的二维码地址
	 */
	private String NativeImageUrl;
	/*
	 * 支付金额
	 */
	private double PayMoneys;
	/*
	 * 支付网关信息
	 */
	private PayService PayService;
	/*
	 * 支付网关服务ID
	 */
	private int PayServiceID;
	/*
	 * 网关支付转向跳转的URL
	 */
	private String RedirectUrl;
	/*
	 * 交易平台订单号
	 */
	private String TradeID;

	public List<String> getAppPayDatas() {
		return AppPayDatas;
	}

	public String getLocal_Trade_ID() {
		return Local_Trade_ID;
	}

	public String getNativeImageUrl() {
		return NativeImageUrl;
	}

	/**
	 * The amount is a double, so values such as 0.1 are not held exactly, and sums of several
	 * amounts can differ from decimal arithmetic in the last digits.
	 */
	public double getPayMoneys() {
		return PayMoneys;
	}

	public PayService getPayService() {
		return PayService;
	}

	public int getPayServiceID() {
		return PayServiceID;
	}

	public String getRedirectUrl() {
		return RedirectUrl;
	}

	public String getTradeID() {
		return TradeID;
	}

	public void setAppPayDatas(List<String> appPayDatas) {
		AppPayDatas = appPayDatas;
	}

	public void setLocal_Trade_ID(String local_Trade_ID) {
		Local_Trade_ID = local_Trade_ID;
	}

	public void setNativeImageUrl(String nativeImageUrl) {
		NativeImageUrl = nativeImageUrl;
	}

	public void setPayMoneys(double payMoneys) {
		PayMoneys = payMoneys;
	}

	public void setPayService(PayService payService) {
		PayService = payService;
	}

	public void setPayServiceID(int payServiceID) {
		PayServiceID = payServiceID;
	}

	public void setRedirectUrl(String redirectUrl) {
		RedirectUrl = redirectUrl;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
}
