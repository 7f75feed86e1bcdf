/*
 * Holds the result of a product-details callback as plain bean properties on top of ResponseBase:
 * shipping tips and fee, stock state and tips, whether the add button is enabled, and an optional
 * new price. Each getter and setter only reads or writes its own field.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

public class ProductDetailsCallbackResponse extends ResponseBase {
	/**
	 * 运费提示
	 */
	private String ExpressTips;
	/**
	 * Primitive double, so it reads 0.0 when never set, unlike the Boolean fields, which stay
	 * null.
	 */
	private double Express_fee;
	/**
	 * 有无库存
	 */
	private Boolean hasStock;
	private Boolean IsAddButtonEnabled;
	/**
	 * 商品的新价格，如果此字段有值，请更新界面价格文本
	 */
	private String NewPrice;
	/**
	 * 商品库存提示
	 */
	private String StockTips;

	public String getExpressTips() {
		return ExpressTips;
	}

	public double getExpress_fee() {
		return Express_fee;
	}

	public Boolean getHasStock() {
		return hasStock;
	}

	public Boolean getIsAddButtonEnabled() {
		return IsAddButtonEnabled;
	}

	public String getNewPrice() {
		return NewPrice;
	}

	public String getStockTips() {
		return StockTips;
	}

	public void setExpressTips(String expressTips) {
		ExpressTips = expressTips;
	}

	public void setExpress_fee(double express_fee) {
		Express_fee = express_fee;
	}

	public void setHasStock(Boolean hasStock) {
		this.hasStock = hasStock;
	}

	public void setIsAddButtonEnabled(Boolean isAddButtonEnabled) {
		IsAddButtonEnabled = isAddButtonEnabled;
	}

	public void setNewPrice(String newPrice) {
		NewPrice = newPrice;
	}

	public void setStockTips(String stockTips) {
		StockTips = stockTips;
	}

}
