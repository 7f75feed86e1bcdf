/*
 * Builds the parameters of the API.Refunds.RefundsReturnGoods call from an after-sales id, an
 * express id and a tracking number, paired with RefundsReturnGoodsResponse. Each value is an
 * optional string that getValue emits only when it is set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RefundsReturnGoodsRequest  implements
		RequestInterface<RefundsReturnGoodsResponse>{
	private static final String METHOD= "API.Refunds.RefundsReturnGoods";
	/** 售后订单 */
	private String RefundID;
	/** 快递id */
	private String ExpressID;
	/** 快递单号 */
	private String ExpressNo;
	
	/**
	 * A repeated key overwrites the earlier file.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public RefundsReturnGoodsRequest() {}
	

	/**
	 * Arguments run RefundID, ExpressID, ExpressNo. All are strings, so the compiler will not
	 * catch a swap.
	 */
	public RefundsReturnGoodsRequest( String RefundID,  String ExpressID,  String ExpressNo) {
		this.RefundID = RefundID;
		this.ExpressID = ExpressID;
		this.ExpressNo = ExpressNo;
	}
	
	
	/** 快递id */
	public String getExpressID() {
		return ExpressID;
	}
	/** 快递单号 */
	public String getExpressNo() {
		return ExpressNo;
	}
	@Override
	public HashMap<String,File> getFile()
	{
		return files;
	}
	/** 售后订单 */
	public String getRefundID() {
		return RefundID;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// The keys here are ExpressID and ExpressNo, while RefundsSendGoodsAddRequest sends
		// Express_ID and Express_no for the same kind of values.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(RefundID!=null)
		{
			map.put("RefundID",RefundID.toString());
		};
		if(ExpressID!=null)
		{
			map.put("ExpressID",ExpressID.toString());
		};
		if(ExpressNo!=null)
		{
			map.put("ExpressNo",ExpressNo.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	/** 快递id */
	public void setExpressID(String ExpressID) {
		this.ExpressID = ExpressID;
	}
	/** 快递单号 */
	public void setExpressNo(String ExpressNo) {
		this.ExpressNo = ExpressNo;
	}
	/** 售后订单 */
	public void setRefundID(String RefundID) {
		this.RefundID = RefundID;
	}

	

}
