/*
 * Serializable line item of a cart, as held in Shoppingcart's item list: product identity, display
 * data, quantity, per-item price and totals, a disabled state with its message, discount texts and
 * two lists of CallbackProp. Accessors only read and replace fields; no amount is computed here.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class ShoppingcartItem implements Serializable{
	private String DisabledInfo;
	private List<String> discountInfos;
	private double discountTotals_fee;
	private double foregift_fee;
	private String Image;
	/**
	 * IsDisabled is a primitive boolean, so it reads false when never set, while DisabledInfo is a
	 * separate String that stays null.
	 */
	private boolean IsDisabled;
	private String Outer_ID;
	private double paymentTotals_fee;
	/**
	 * pri_callbackProps and pub_callbackProps are distinct lists held by reference; both are null
	 * unless set.
	 */
	private List<CallbackProp> pri_callbackProps;
	private double PriceTotals_fee; 
	/**
	 * Amounts are doubles defaulting to 0.0; nothing here ties PriceTotals_fee to Price_fee times
	 * Quantitie, so each value is only what was supplied.
	 */
	private double Price_fee;     
	private int ProductID;
	private List<CallbackProp> pub_callbackProps;
	private int Quantitie;
	private String SKU;
	private String Title;
	private int Type;
	/**
	 * Type and vType are separate int codes, each 0 until set.
	 */
	private int vType; 
	public String getDisabledInfo() {
		return DisabledInfo;
	}
	public List<String> getDiscountInfos() {
		return discountInfos;
	}
	public double getDiscountTotals_fee() {
		return discountTotals_fee;
	}
	public double getForegift_fee() {
		return foregift_fee;
	}
	public String getImage() {
		return Image;
	}
	/**
	 * Named getIsDisabled rather than isDisabled, matching the setter setIsDisabled.
	 */
	public boolean getIsDisabled() {
		return IsDisabled;
	}
	public String getOuter_ID() {
		return Outer_ID;
	}
	public double getPaymentTotals_fee() {
		return paymentTotals_fee;
	}
	public List<CallbackProp> getPri_callbackProps() {
		return pri_callbackProps;
	}
	public double getPriceTotals_fee() {
		return PriceTotals_fee;
	}
	public double getPrice_fee() {
		return Price_fee;
	}
	public int getProductID() {
		return ProductID;
	}
	public List<CallbackProp> getPub_callbackProps() {
		return pub_callbackProps;
	}
	public int getQuantitie() {
		return Quantitie;
	}
	public String getSKU() {
		return SKU;
	}
	public String getTitle() {
		return Title;
	}
	public int getType() {
		return Type;
	}
	/**
	 * The getter and setter for vType use the capitalised form VType.
	 */
	public int getVType() {
		return vType;
	}
	public void setDisabledInfo(String disabledInfo) {
		DisabledInfo = disabledInfo;
	}
	public void setDiscountInfos(List<String> discountInfos) {
		this.discountInfos = discountInfos;
	}
	public void setDiscountTotals_fee(double discountTotals_fee) {
		this.discountTotals_fee = discountTotals_fee;
	}
	public void setForegift_fee(double foregift_fee) {
		this.foregift_fee = foregift_fee;
	}
	public void setImage(String image) {
		Image = image;
	}
	public void setIsDisabled(boolean isDisabled) {
		IsDisabled = isDisabled;
	}
	public void setOuter_ID(String outer_ID) {
		Outer_ID = outer_ID;
	}
	public void setPaymentTotals_fee(double paymentTotals_fee) {
		this.paymentTotals_fee = paymentTotals_fee;
	}
	public void setPri_callbackProps(List<CallbackProp> pri_callbackProps) {
		this.pri_callbackProps = pri_callbackProps;
	}
	public void setPriceTotals_fee(double priceTotals_fee) {
		PriceTotals_fee = priceTotals_fee;
	}
	public void setPrice_fee(double price_fee) {
		Price_fee = price_fee;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
	public void setPub_callbackProps(List<CallbackProp> pub_callbackProps) {
		this.pub_callbackProps = pub_callbackProps;
	}
	public void setQuantitie(int quantitie) {
		Quantitie = quantitie;
	}
	public void setSKU(String sKU) {
		SKU = sKU;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setType(int type) {
		Type = type;
	}
	public void setVType(int vType) {
		this.vType = vType;
	}
	
}
