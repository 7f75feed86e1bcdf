/*
 * Builds the parameters of the API.Refunds.RefundsFormGet call from an order id and an application
 * type, paired with RefundsFormGetResponse. Both are optional strings, and getValue sends only
 * those that are set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RefundsFormGetRequest  implements
		RequestInterface<RefundsFormGetResponse>{
	private static final String METHOD= "API.Refunds.RefundsFormGet";
	/** 订单id */
	private String TradeID;
	/** 申请类型 */
	private String RefundType;
	
	/**
	 * A repeated key replaces the earlier file in the map that getFile returns.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public RefundsFormGetRequest() {}
	

	/**
	 * The order is TradeID then RefundType. Both are strings, so swapped arguments still compile.
	 */
	public RefundsFormGetRequest( String TradeID,  String RefundType) {
		this.TradeID = TradeID;
		this.RefundType = RefundType;
	}
	
	
	@Override
	public HashMap<String,File> getFile()
	{
		return files;
	}
	/** 申请类型 */
	public String getRefundType() {
		return RefundType;
	}
	/** 订单id */
	public String getTradeID() {
		return TradeID;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// For example, new RefundsFormGetRequest("T1", null) yields the single entry TradeID=T1.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(TradeID!=null)
		{
			map.put("TradeID",TradeID.toString());
		};
		if(RefundType!=null)
		{
			map.put("RefundType",RefundType.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	/** 申请类型 */
	public void setRefundType(String RefundType) {
		this.RefundType = RefundType;
	}
	/** 订单id */
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}

	

}
