/*
 * Serializable record of one discount entry, linked to a trade and a sub-order by the strings
 * TradeID and SubOrderID, with storage only. The before and after totals, Discount_fee and
 * DiscountedTotals_fee are separate nullable Doubles, and nothing computes one from another: for
 * example, a before total of 100.0 and a fee of 20.0 do not set the after total to 80.0.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * The serial version ID is computed by the JVM from the class shape, so adding, removing or
 * renaming a field breaks reading earlier serialized entries.
 */
public class TradeDisInfo implements Serializable{
	/**
	 * 使用优惠后的交易总价
	 */
	private Double AfterDiscountTotals_fee;
	/**
	 * 使用优惠前的交易总价
	 */
	private Double BeforDiscountTotals_fee;
	/**
	 * 优惠内容
	 */
	private String Discount_Gives;
	/**
	 * 优惠后明细利益的描述
	 */
	private String Discount_Tips;
	/**
	 * This is null when unset, and unboxing it to double throws NullPointerException.
	 */
	private Double Discount_fee;
	/**
	 * 优惠后的商品总金额
	 */
	private Double DiscountedTotals_fee;
	private int ID;
	/**
	 * 子订单号
	 */
	private String SubOrderID;
	private String TradeID;
	public Double getAfterDiscountTotals_fee() {
		return AfterDiscountTotals_fee;
	}
	public Double getBeforDiscountTotals_fee() {
		return BeforDiscountTotals_fee;
	}
	public String getDiscount_Gives() {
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
	public int getID() {
		return ID;
	}
	public String getSubOrderID() {
		return SubOrderID;
	}
	public String getTradeID() {
		return TradeID;
	}
	public void setAfterDiscountTotals_fee(Double AfterDiscountTotals_fee) {
		this.AfterDiscountTotals_fee = AfterDiscountTotals_fee;
	}
	public void setBeforDiscountTotals_fee(Double BeforDiscountTotals_fee) {
		this.BeforDiscountTotals_fee = BeforDiscountTotals_fee;
	}
	public void setDiscount_Gives(String Discount_Gives) {
		this.Discount_Gives = Discount_Gives;
	}
	public void setDiscount_Tips(String Discount_Tips) {
		this.Discount_Tips = Discount_Tips;
	}
	public void setDiscount_fee(Double Discount_fee) {
		this.Discount_fee = Discount_fee;
	}
	public void setDiscountedTotals_fee(Double DiscountedTotals_fee) {
		this.DiscountedTotals_fee = DiscountedTotals_fee;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setSubOrderID(String SubOrderID) {
		this.SubOrderID = SubOrderID;
	}
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}
}
