/*
 * Describes a refund submission that, unlike RefundsSubmitRequest, lists sub-order and Tie items
 * each with its own count string, and sends both a suggested and an applied refund amount. Nine
 * optional string fields are set through the constructor or the setters, and image files through
 * AddFiles. method(), getValue() and getFile() expose the API name, the parameter map and the
 * attachment map. The response type is RefundsSubmitV2Response.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 退货退款申请V2.0
 */
public class RefundsSubmitV2Request implements
		RequestInterface<RefundsSubmitV2Response> {
	/** API名称 **/
	private static final String METHOD = "API.Refunds.RefundsSubmitV2";

	/** 主订单id **/
	private String TradeID;

	/** 子订单IDs **/
	private String SubOrderIDs;

	/** 子订单商品数量IDs **/
	private String SubOrderIDNums;

	/** 子订单Tie商品IDs **/
	private String SubOrderTieIDs;

	/** 子订单Tie商品数量Nums **/
	private String SubOrderTieNums;

	/** 建议返还金额 **/
	private String SuggestRefundMoneys;

	/** 申请退款金额 **/
	private String ApplyRefundMoneys;

	/** 退款原因 **/
	private String RefundType;

	/** 退款描述 **/
	private String RefundDesc;

	/** 图片附件 **/
	private HashMap<String, File> files = new HashMap<String, File>();

	@Override
	public HashMap<String, File> getFile() {
		// Hands back the request's own attachment map rather than a copy, so later AddFiles calls
		// and any edits the caller makes to it are both visible.
		return this.files;
	}

	@Override
	public String method() {
		return METHOD;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Builds a new map from the nine fields on each call. Its iteration order is not the order
		// of the if-blocks below, because HashMap keeps none.
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only null fields are dropped. With just TradeID, SubOrderIDs and ApplyRefundMoneys set,
		// the map has exactly those three keys.
		if (TradeID != null) {
			map.put("TradeID", TradeID.toString());
		}
		// The ID lists and the count strings are passed on as given. Nothing here checks that the
		// counts match the IDs or that they parse as numbers.
		if (SubOrderIDs != null) {
			map.put("SubOrderIDs", SubOrderIDs.toString());
		}
		if (SubOrderIDNums != null) {
			map.put("SubOrderIDNums", SubOrderIDNums.toString());
		}
		if (SubOrderTieIDs != null) {
			map.put("SubOrderTieIDs", SubOrderTieIDs.toString());
		}
		if (SubOrderTieNums != null) {
			map.put("SubOrderTieNums", SubOrderTieNums.toString());
		}
		if (SuggestRefundMoneys != null) {
			map.put("SuggestRefundMoneys", SuggestRefundMoneys.toString());
		}
		if (ApplyRefundMoneys != null) {
			map.put("ApplyRefundMoneys", ApplyRefundMoneys.toString());
		}
		if (RefundType != null) {
			map.put("RefundType", RefundType.toString());
		}
		if (RefundDesc != null) {
			map.put("RefundDesc", RefundDesc.toString());
		}
		return map;
	}
	
	/** 添加文件 **/
	public void AddFiles(String key, File file) {
		// A second file under an existing key drops the earlier one, since HashMap.put overwrites.
		// A null key is also accepted.
		files.put(key, file);
	}

	public RefundsSubmitV2Request() {
		super();
	}

	public RefundsSubmitV2Request(String tradeID, String subOrderIDs,
			String subOrderIDNums, String subOrderTieIDs,
			String subOrderTieNums, String suggestRefundMoneys,
			String applyRefundMoneys, String refundType, String refundDesc) {
		super();
		TradeID = tradeID;
		SubOrderIDs = subOrderIDs;
		SubOrderIDNums = subOrderIDNums;
		SubOrderTieIDs = subOrderTieIDs;
		SubOrderTieNums = subOrderTieNums;
		SuggestRefundMoneys = suggestRefundMoneys;
		ApplyRefundMoneys = applyRefundMoneys;
		RefundType = refundType;
		RefundDesc = refundDesc;
	}

	public String getApplyRefundMoneys() {
		return ApplyRefundMoneys;
	}

	public void setApplyRefundMoneys(String applyRefundMoneys) {
		ApplyRefundMoneys = applyRefundMoneys;
	}

	public String getRefundDesc() {
		return RefundDesc;
	}

	public void setRefundDesc(String refundDesc) {
		RefundDesc = refundDesc;
	}

	public String getRefundType() {
		return RefundType;
	}

	public void setRefundType(String refundType) {
		RefundType = refundType;
	}

	public String getSubOrderIDNums() {
		return SubOrderIDNums;
	}

	public void setSubOrderIDNums(String subOrderIDNums) {
		SubOrderIDNums = subOrderIDNums;
	}

	public String getSubOrderIDs() {
		return SubOrderIDs;
	}

	public void setSubOrderIDs(String subOrderIDs) {
		SubOrderIDs = subOrderIDs;
	}

	public String getSubOrderTieIDs() {
		return SubOrderTieIDs;
	}

	public void setSubOrderTieIDs(String subOrderTieIDs) {
		SubOrderTieIDs = subOrderTieIDs;
	}

	public String getSubOrderTieNums() {
		return SubOrderTieNums;
	}

	public void setSubOrderTieNums(String subOrderTieNums) {
		SubOrderTieNums = subOrderTieNums;
	}

	public String getSuggestRefundMoneys() {
		return SuggestRefundMoneys;
	}

	public void setSuggestRefundMoneys(String suggestRefundMoneys) {
		SuggestRefundMoneys = suggestRefundMoneys;
	}

	public String getTradeID() {
		return TradeID;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}
}
