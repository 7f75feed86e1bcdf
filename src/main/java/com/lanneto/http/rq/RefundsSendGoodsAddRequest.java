/*
 * Builds the parameters of the API.Refunds.RefundsSendGoodsAdd call from an after-sales id, an
 * express id and a tracking number, paired with RefundsSendGoodsAddResponse. Each optional string
 * reaches the map from getValue only when it is non-null. Files added through AddFiles come back
 * from getFile in the same map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RefundsSendGoodsAddRequest  implements
		RequestInterface<RefundsSendGoodsAddResponse>{
	private static final String METHOD= "API.Refunds.RefundsSendGoodsAdd";
	/** 售后订单 */
	private String RefundID;
	/** 快递id */
	private String Express_ID;
	/** 快递单号 */
	private String Express_no;
	
	/**
	 * Adding the same key twice keeps only the later file.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public RefundsSendGoodsAddRequest() {}
	

	/**
	 * The order is RefundID, Express_ID, Express_no. All are strings, so a swap still compiles.
	 */
	public RefundsSendGoodsAddRequest( String RefundID,  String Express_ID,  String Express_no) {
		this.RefundID = RefundID;
		this.Express_ID = Express_ID;
		this.Express_no = Express_no;
	}
	
	
	/** 快递id */
	public String getExpress_ID() {
		return Express_ID;
	}
	/** 快递单号 */
	public String getExpress_no() {
		return Express_no;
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
		// Keys use the underscore forms Express_ID and Express_no, matching the field names. For
		// example, ("R1", "5", null) yields RefundID=R1 and Express_ID=5.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(RefundID!=null)
		{
			map.put("RefundID",RefundID.toString());
		};
		if(Express_ID!=null)
		{
			map.put("Express_ID",Express_ID.toString());
		};
		if(Express_no!=null)
		{
			map.put("Express_no",Express_no.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	/** 快递id */
	public void setExpress_ID(String Express_ID) {
		this.Express_ID = Express_ID;
	}
	/** 快递单号 */
	public void setExpress_no(String Express_no) {
		this.Express_no = Express_no;
	}
	/** 售后订单 */
	public void setRefundID(String RefundID) {
		this.RefundID = RefundID;
	}

	

}
