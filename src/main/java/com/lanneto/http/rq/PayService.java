/*
 * Serializable description of one payment gateway service: its ID, name, description, icon string,
 * and the int code of the payment platform it belongs to. Three Boolean flags tell whether it
 * supports guaranteed trades, merged payment and immediate settlement; PayServiceListGetResponse
 * returns a list of these and PayDetails embeds one.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class PayService implements Serializable {

	/*
	 * 当前服务ID
	 */
	private int ID;
	/*
	 * 是否支持担保交易
	 */
	private Boolean IsSupportGuaranty;
	/*
	 * 是否支持合并付款
	 */
	private Boolean IsSupportMergePay;
	/*
	 * 是否支持即时到账
	 */
	private Boolean IsSupportSale;
	/*
	 * 服务描述
	 */
	private String ServiceDesc;
	/*
	 * 服务图标
	 */
	private String ServiceIcon;
	/*
	 * 服务名称
	 */
	private String ServiceName;
	/*
	 * 服务所属支付平台
	 */
	private int ServicePlatform;

	public int getID() {
		return ID;
	}

	/**
	 * Each support flag is a Boolean object and can be null when not set; unboxing a null one, as
	 * in if (s.getIsSupportGuaranty()), throws a NullPointerException.
	 */
	public Boolean getIsSupportGuaranty() {
		return IsSupportGuaranty;
	}

	public Boolean getIsSupportMergePay() {
		return IsSupportMergePay;
	}

	public Boolean getIsSupportSale() {
		return IsSupportSale;
	}

	public String getServiceDesc() {
		return ServiceDesc;
	}

	public String getServiceIcon() {
		return ServiceIcon;
	}

	public String getServiceName() {
		return ServiceName;
	}

	public int getServicePlatform() {
		return ServicePlatform;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setIsSupportGuaranty(Boolean isSupportGuaranty) {
		IsSupportGuaranty = isSupportGuaranty;
	}

	public void setIsSupportMergePay(Boolean isSupportMergePay) {
		IsSupportMergePay = isSupportMergePay;
	}

	public void setIsSupportSale(Boolean isSupportSale) {
		IsSupportSale = isSupportSale;
	}

	public void setServiceDesc(String serviceDesc) {
		ServiceDesc = serviceDesc;
	}

	public void setServiceIcon(String serviceIcon) {
		ServiceIcon = serviceIcon;
	}

	public void setServiceName(String serviceName) {
		ServiceName = serviceName;
	}

	public void setServicePlatform(int servicePlatform) {
		ServicePlatform = servicePlatform;
	}
}
