/*
 * Builds the filter and paging parameters of the API.Refunds.RefundsListGet call, paired with
 * RefundsListGetResponse. Any mix of after-sales id, order id, type, page number and page size may
 * be set. getValue turns each non-null one into a map entry under its field name, and method
 * supplies the call name. Files added with AddFiles travel separately through getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RefundsListGetRequest  implements
		RequestInterface<RefundsListGetResponse>{
	private static final String METHOD= "API.Refunds.RefundsListGet";
	/** 售后订单 */
	private String RefundID;
	/** 订单编号 */
	private String TradeID;
	/** 售后类型 */
	private String RefundType;
	/** 页码 */
	private String page_no;
	/** 页大小 */
	private String page_size;
	
	/**
	 * A second file under the same key replaces the first.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public RefundsListGetRequest() {}
	

	/**
	 * Takes five strings in the order RefundID, TradeID, RefundType, page_no, page_size. Passing
	 * null for one leaves it out of the request.
	 */
	public RefundsListGetRequest( String RefundID,  String TradeID,  String RefundType,  String page_no,  String page_size) {
		this.RefundID = RefundID;
		this.TradeID = TradeID;
		this.RefundType = RefundType;
		this.page_no = page_no;
		this.page_size = page_size;
	}
	
	
	@Override
	public HashMap<String,File> getFile()
	{
		return files;
	}
	/** 页码 */
	public String getPage_no() {
		return page_no;
	}
	/** 页大小 */
	public String getPage_size() {
		return page_size;
	}
	/** 售后订单 */
	public String getRefundID() {
		return RefundID;
	}
	/** 售后类型 */
	public String getRefundType() {
		return RefundType;
	}
	/** 订单编号 */
	public String getTradeID() {
		return TradeID;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// For example, new RefundsListGetRequest(null, "T9", null, "1", "10") yields TradeID=T9,
		// page_no=1 and page_size=10; no defaults are filled in.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(RefundID!=null)
		{
			map.put("RefundID",RefundID.toString());
		};
		if(TradeID!=null)
		{
			map.put("TradeID",TradeID.toString());
		};
		if(RefundType!=null)
		{
			map.put("RefundType",RefundType.toString());
		};
		if(page_no!=null)
		{
			map.put("page_no",page_no.toString());
		};
		if(page_size!=null)
		{
			map.put("page_size",page_size.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	/** 页码 */
	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}
	/** 页大小 */
	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}
	/** 售后订单 */
	public void setRefundID(String RefundID) {
		this.RefundID = RefundID;
	}
	/** 售后类型 */
	public void setRefundType(String RefundType) {
		this.RefundType = RefundType;
	}
	/** 订单编号 */
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}

	

}
