/*
 * Builds the parameters of the API.Trades.RatedsListGet call from a trade id, a page number and a
 * page size, paired with RatedsListGetResponse. All three values are optional strings, and
 * getValue emits only those that are set. Files attached with AddFiles are returned by getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RatedsListGetRequest  implements
		RequestInterface<RatedsListGetResponse>{
	private static final String METHOD= "API.Trades.RatedsListGet";
	private String TradeID;
	/** 页码 */
	private String page_no;
	/** 页大小 */
	private String page_size;
	
	/**
	 * A repeated key overwrites the earlier file.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public RatedsListGetRequest() {}
	

	/**
	 * Paging values are passed as strings, so the caller formats page 1 of size 20 as "1" and
	 * "20".
	 */
	public RatedsListGetRequest( String TradeID,  String page_no,  String page_size) {
		this.TradeID = TradeID;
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
	public String getTradeID() {
		return TradeID;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// A null TradeID just leaves its key out; nothing here rejects missing values.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(TradeID!=null)
		{
			map.put("TradeID",TradeID.toString());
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
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}

	

}
