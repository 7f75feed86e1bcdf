/*
 * Serializable snapshot of a cart, carried inside BuyCarListGetResponse: address choices, coupons,
 * discount and gift lines, sub-order data, payment options, rejected items and several money
 * totals. It does no computation, and nothing here checks that the totals agree with the line
 * data. Lists and the Boolean stay null until set, while int and double fields default to zero, so
 * a missing number cannot be told apart from a real zero.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class BuyCar implements Serializable{

	/**
	 * 收货信息列表
	 */
	private List<UserAddress> AddressList;
	/**
	 * Null until set; no ordering or uniqueness is enforced on the list.
	 */
	private List<Coupon> Coupons;
	private String DestinationName_Tip;
	/**
	 * 折扣信息列表
	 */
	private List<BuyCarDisInfo> DisInfos;
	private List<BuyCarGive> Gives;
	/**
	 * 积分抵扣说明信息
	 */
	private String IntegralTips;
	/**
	 * 可使用的积分数量
	 */
	private int Integrals;
	/**
	 * Primitive double, so an unset total reads as 0.0, unlike the boxed Double totals in
	 * BuyCarDisInfo, which read as null.
	 */
	private double PriceTotals_fee;
	/**
	 * 购物车子订单信息
	 */
	private List<BuyCarSubOrder> SubOrders;
	private List<PayService> SupportPayBanks;
	/**
	 * A plain int; no code in this class reads or decodes its value.
	 */
	private int SupportPayOptions;
	/**
	 * 返回折扣货款合计
	 */
	private double discountTotals_fee;
	/**
	 * The element type keeps its lower-case name errBuyCarItem; this list is held apart from
	 * SubOrders and nothing here moves items between them.
	 */
	private List<errBuyCarItem> errBuyCarItems;
	private double express_fee;
	/**
	 * 返回保证金合计
	 */
	private double foregiftTotals_fee;
	/**
	 * Boxed Boolean, so it has three states: true, false, or null when never set.
	 */
	private Boolean hasAddressAddButton;
	/**
	 * 返回货款合计
	 */
	private double paymentTotals_fee;
	/**
	 * Null until set; the pub_ prefix carries through to the getter and setter names.
	 */
	private List<CallbackProp> pub_CallbackProps;
	public List<UserAddress> getAddressList() {
		return AddressList;
	}
	public List<Coupon> getCoupons() {
		return Coupons;
	}
	public String getDestinationName_Tip() {
		return DestinationName_Tip;
	}
	public List<BuyCarDisInfo> getDisInfos() {
		return DisInfos;
	}
	public double getDiscountTotals_fee() {
		return discountTotals_fee;
	}
	public List<errBuyCarItem> getErrBuyCarItems() {
		return errBuyCarItems;
	}
	public double getExpress_fee() {
		return express_fee;
	}
	public double getForegiftTotals_fee() {
		return foregiftTotals_fee;
	}
	public List<BuyCarGive> getGives() {
		return Gives;
	}
	public Boolean getHasAddressAddButton() {
		return hasAddressAddButton;
	}
	public String getIntegralTips() {
		return IntegralTips;
	}
	public int getIntegrals() {
		return Integrals;
	}
	public double getPaymentTotals_fee() {
		return paymentTotals_fee;
	}
	public double getPriceTotals_fee() {
		return PriceTotals_fee;
	}
	public List<CallbackProp> getPub_CallbackProps() {
		return pub_CallbackProps;
	}
	public List<BuyCarSubOrder> getSubOrders() {
		return SubOrders;
	}
	public List<PayService> getSupportPayBanks() {
		return SupportPayBanks;
	}
	public int getSupportPayOptions() {
		return SupportPayOptions;
	}
	/**
	 * Setters store the given list reference directly, so later changes the caller makes to that
	 * list show through the getters.
	 */
	public void setAddressList(List<UserAddress> addressList) {
		AddressList = addressList;
	}
	public void setCoupons(List<Coupon> coupons) {
		Coupons = coupons;
	}
	public void setDestinationName_Tip(String destinationName_Tip) {
		DestinationName_Tip = destinationName_Tip;
	}
	public void setDisInfos(List<BuyCarDisInfo> disInfos) {
		DisInfos = disInfos;
	}
	public void setDiscountTotals_fee(double discountTotals_fee) {
		this.discountTotals_fee = discountTotals_fee;
	}
	public void setErrBuyCarItems(List<errBuyCarItem> errBuyCarItems) {
		this.errBuyCarItems = errBuyCarItems;
	}
	public void setExpress_fee(double express_fee) {
		this.express_fee = express_fee;
	}
	public void setForegiftTotals_fee(double foregiftTotals_fee) {
		this.foregiftTotals_fee = foregiftTotals_fee;
	}
	public void setGives(List<BuyCarGive> gives) {
		Gives = gives;
	}
	public void setHasAddressAddButton(Boolean hasAddressAddButton) {
		this.hasAddressAddButton = hasAddressAddButton;
	}
	public void setIntegralTips(String integralTips) {
		IntegralTips = integralTips;
	}
	public void setIntegrals(int integrals) {
		Integrals = integrals;
	}
	public void setPaymentTotals_fee(double paymentTotals_fee) {
		this.paymentTotals_fee = paymentTotals_fee;
	}
	public void setPriceTotals_fee(double priceTotals_fee) {
		PriceTotals_fee = priceTotals_fee;
	}
	public void setPub_CallbackProps(List<CallbackProp> pub_CallbackProps) {
		this.pub_CallbackProps = pub_CallbackProps;
	}
	public void setSubOrders(List<BuyCarSubOrder> subOrders) {
		SubOrders = subOrders;
	}
	public void setSupportPayBanks(List<PayService> supportPayBanks) {
		SupportPayBanks = supportPayBanks;
	}
	public void setSupportPayOptions(int supportPayOptions) {
		SupportPayOptions = supportPayOptions;
	}
	
	
	
}
