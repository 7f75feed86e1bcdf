/*
 * Wraps one after-sales id as the parameter of the API.Refunds.RefundLogsListGet call, paired with
 * RefundLogsListGetResponse. getValue, getFile and method expose what the caller set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RefundLogsListGetRequest  implements
		RequestInterface<RefundLogsListGetResponse>{
	private static final String METHOD= "API.Refunds.RefundLogsListGet";
	/** 售后id */
	private String RefundID;
	
	/**
	 * Adding the same key twice keeps only the last file.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public RefundLogsListGetRequest() {}
	

	public RefundLogsListGetRequest( String RefundID) {
		this.RefundID = RefundID;
	}
	
	
	@Override
	public HashMap<String,File> getFile()
	{
		return files;
	}
	/** 售后id */
	public String getRefundID() {
		return RefundID;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// With RefundID null the map is empty; otherwise it holds exactly one RefundID entry.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(RefundID!=null)
		{
			map.put("RefundID",RefundID.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	/** 售后id */
	public void setRefundID(String RefundID) {
		this.RefundID = RefundID;
	}

	

}
