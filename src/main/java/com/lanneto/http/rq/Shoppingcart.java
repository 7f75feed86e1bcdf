/*
 * Serializable cart summary returned inside ShoppingcartGetResponse: cart-wide money totals, a
 * total quantity, the ShoppingcartItem entries and a list of CallbackProp values. Every accessor
 * only reads or replaces a field; no total is computed here, so each holds whatever a setter or
 * the deserializing code put in.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class Shoppingcart implements Serializable{
	/**
	 * Amounts are double and read 0.0 when never set, so a missing total cannot be told apart from
	 * a zero one.
	 */
	private double discountTotals_fee;
	private double Express_fee;
	private double foregiftTotals_fee;
	private double paymentTotals_fee;
	private double PriceTotals_fee;
	/**
	 * Both list fields are stored and returned by reference and stay null unless set.
	 */
	private List<CallbackProp> pub_CallbackProps;
	private List<ShoppingcartItem> ShoppingcartItems;
	/**
	 * Total_Quantities is a separate int and is not derived from the item list, so it reads 0 if
	 * never set.
	 */
	private int Total_Quantities; 
	
	public double getDiscountTotals_fee() {
		return discountTotals_fee;
	}
	public double getExpress_fee() {
		return Express_fee;
	}
	public double getForegiftTotals_fee() {
		return foregiftTotals_fee;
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
	public List<ShoppingcartItem> getShoppingcartItems() {
		return ShoppingcartItems;
	}
	public int getTotal_Quantities() {
		return Total_Quantities;
	}
	public void setDiscountTotals_fee(double discountTotals_fee) {
		this.discountTotals_fee = discountTotals_fee;
	}
	public void setExpress_fee(double express_fee) {
		Express_fee = express_fee;
	}
	public void setForegiftTotals_fee(double foregiftTotals_fee) {
		this.foregiftTotals_fee = foregiftTotals_fee;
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
	public void setShoppingcartItems(List<ShoppingcartItem> shoppingcartItems) {
		ShoppingcartItems = shoppingcartItems;
	}
	public void setTotal_Quantities(int total_Quantities) {
		Total_Quantities = total_Quantities;
	}
	
}
