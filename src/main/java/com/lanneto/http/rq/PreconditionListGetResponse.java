/*
 * Result of the precondition check, holding three separate lists of sub-order id strings beside
 * the ResponseBase fields.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.ResponseBase;

import java.util.List;

/**
 * <br>类描述:判断是否可以退货
 */
public class PreconditionListGetResponse extends ResponseBase{

	/**
	 * Each list is stored and returned as the same object passed to its setter, and any list never
	 * set stays null, so callers must check for null before iterating.
	 */
	private List<String> RefundGoodsSubOrderIDs; 
	private List<String> RefundMoneySubOrderIDs; 
	private List<String> ReplacingSubOrderIDs; 
	public List<String> getRefundGoodsSubOrderIDs() {
		return RefundGoodsSubOrderIDs;
	}
	public List<String> getRefundMoneySubOrderIDs() {
		return RefundMoneySubOrderIDs;
	}
	public List<String> getReplacingSubOrderIDs() {
		return ReplacingSubOrderIDs;
	}
	public void setRefundGoodsSubOrderIDs(List<String> refundGoodsSubOrderIDs) {
		RefundGoodsSubOrderIDs = refundGoodsSubOrderIDs;
	}
	public void setRefundMoneySubOrderIDs(List<String> refundMoneySubOrderIDs) {
		RefundMoneySubOrderIDs = refundMoneySubOrderIDs;
	}
	public void setReplacingSubOrderIDs(List<String> replacingSubOrderIDs) {
		ReplacingSubOrderIDs = replacingSubOrderIDs;
	}
}
