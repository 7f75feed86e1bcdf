/*
 * Describes one refund or return submission. Six optional string fields are filled through the
 * constructor or the setters, and files can be attached with AddFiles. method() gives the API
 * name, getValue() gives the parameters and getFile() gives the attachments. The response type
 * bound through the interface is RefundsSubmitResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 退货退款申请
 */
public class RefundsSubmitRequest implements
		RequestInterface<RefundsSubmitResponse> {
	/** API名称 **/
	private static final String METHOD = "API.Refunds.RefundsSubmit";

	/** 订单id **/
	private String TradeID;

	/** 是否退货 0 默认为仅退款 1退货 2 换货 **/
	private String RefundType;

	/** 子订单ID **/
	private String SubOrderIDs;

	/** 子订単数量 **/
	private String RefundNums;

	/** 退款金额 **/
	private String refundMoneys;

	/** 退款描述 **/
	private String refundDescs;

	/** 附件 **/
	private HashMap<String, File> files = new HashMap<String, File>();

	@Override
	public HashMap<String, File> getFile() {
		// Returns the request's own map, not a copy, so files added later through AddFiles appear
		// in it, and edits the caller makes to the returned map change the request.
		return this.files;
	}

	@Override
	public String method() {
		return METHOD;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A fresh map is built on each call, so editing it leaves the fields untouched. HashMap
		// keeps no insertion order, so the order of the blocks below is not the order of the
		// entries.
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only null fields are skipped. For example, with just TradeID "1001" and RefundType "1"
		// set, the map holds exactly those two keys. A field that is set but blank is still put.
		if (TradeID != null) {
			map.put("TradeID", TradeID.toString());
		}
		if (RefundType != null) {
			map.put("RefundType", RefundType.toString());
		}
		if (SubOrderIDs != null) {
			map.put("SubOrderIDs", SubOrderIDs.toString());
		}
		if (RefundNums != null) {
			map.put("RefundNums", RefundNums.toString());
		}
		if (refundMoneys != null) {
			map.put("refundMoneys", refundMoneys.toString());
		}
		if (refundDescs != null) {
			map.put("refundDescs", refundDescs.toString());
		}
		return map;
	}
	/** 添加文件 **/
	public void AddFiles(String key, File file) {
		// HashMap.put overwrites, so a second file under the same key replaces the first.
		files.put(key, file);
	}

	public RefundsSubmitRequest() {
		super();
	}

	public RefundsSubmitRequest(String tradeID, String refundType,
			String subOrderIDs, String refundNums, String refundMoneys,
			String refundDescs) {
		super();
		this.TradeID = tradeID;
		this.RefundType = refundType;
		this.SubOrderIDs = subOrderIDs;
		this.RefundNums = refundNums;
		this.refundMoneys = refundMoneys;
		this.refundDescs = refundDescs;
	}

	public String getRefundDescs() {
		return refundDescs;
	}

	public void setRefundDescs(String refundDescs) {
		this.refundDescs = refundDescs;
	}

	public String getRefundMoneys() {
		return refundMoneys;
	}

	public void setRefundMoneys(String refundMoneys) {
		this.refundMoneys = refundMoneys;
	}

	public String getRefundNums() {
		return RefundNums;
	}

	public void setRefundNums(String refundNums) {
		RefundNums = refundNums;
	}

	public String getRefundType() {
		return RefundType;
	}

	public void setRefundType(String refundType) {
		RefundType = refundType;
	}

	public String getSubOrderIDs() {
		return SubOrderIDs;
	}

	public void setSubOrderIDs(String subOrderIDs) {
		SubOrderIDs = subOrderIDs;
	}

	public String getTradeID() {
		return TradeID;
	}

	public void setTradeID(String tradeID) {
		TradeID = tradeID;
	}

}
