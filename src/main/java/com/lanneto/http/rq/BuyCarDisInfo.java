/*
 * Serializable record of one discount line in the cart: totals before and after the discount, the
 * discount amount, a tip text and the gifts it brings. Every amount is a boxed Double, so an unset
 * value is null rather than 0.0, and unboxing it in arithmetic throws NullPointerException.
 * Nothing here checks that the before total minus the discount equals the after total.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class BuyCarDisInfo implements Serializable{

	private Double AfterDiscountTotals_fee;
	/**
	 * Spelled Befor; the getter and setter keep that spelling, so renaming the field alone leaves
	 * the property name unchanged.
	 */
	private Double BeforDiscountTotals_fee;
	private List<BuyCarGive> Discount_Gives;
	private String Discount_Tips;
	private Double Discount_fee;
	private Double DiscountedTotals_fee;
	public Double getAfterDiscountTotals_fee() {
		return AfterDiscountTotals_fee;
	}
	public Double getBeforDiscountTotals_fee() {
		return BeforDiscountTotals_fee;
	}
	public List<BuyCarGive> getDiscount_Gives() {
		return Discount_Gives;
	}
	public String getDiscount_Tips() {
		return Discount_Tips;
	}
	public Double getDiscount_fee() {
		return Discount_fee;
	}
	public Double getDiscountedTotals_fee() {
		return DiscountedTotals_fee;
	}
	public void setAfterDiscountTotals_fee(Double afterDiscountTotals_fee) {
		AfterDiscountTotals_fee = afterDiscountTotals_fee;
	}
	public void setBeforDiscountTotals_fee(Double beforDiscountTotals_fee) {
		BeforDiscountTotals_fee = beforDiscountTotals_fee;
	}
	public void setDiscount_Gives(List<BuyCarGive> discount_Gives) {
		Discount_Gives = discount_Gives;
	}
	public void setDiscount_Tips(String discount_Tips) {
		Discount_Tips = discount_Tips;
	}
	public void setDiscount_fee(Double discount_fee) {
		Discount_fee = discount_fee;
	}
	public void setDiscountedTotals_fee(Double discountedTotals_fee) {
		DiscountedTotals_fee = discountedTotals_fee;
	}
	
	
}
