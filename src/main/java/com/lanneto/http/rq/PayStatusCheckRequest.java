/*
 * Checks the payment status of one order by its locally generated trade ID under
 * "API.Trades.PayStatusCheck", paired with PayStatusCheckResponse; PayDetails carries the same
 * kind of ID in its own Local_Trade_ID field.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PayStatusCheckRequest implements RequestInterface<PayStatusCheckResponse>{

	/**
	 * 本地订单号
	 */
	private String Local_Trade_ID;
	
	public PayStatusCheckRequest() {
		super();
	}

	public PayStatusCheckRequest(String local_Trade_ID) {
		super();
		Local_Trade_ID = local_Trade_ID;
	}

	/**
	 * 待上传文件的参数名称
	 */
	private HashMap<String,File> files = new HashMap<String, File>();
	
	public void AddFiles(String key,File file)
	{
		files.put(key,file);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	
	public String getLocal_Trade_ID() {
		return Local_Trade_ID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// The one key, "Local_Trade_ID", is put in only when the field is non-null; otherwise the
		// map is empty.
		HashMap<String,Object> map = new HashMap<String, Object>();
		if(Local_Trade_ID != null) map.put("Local_Trade_ID",Local_Trade_ID.toString());
		return map;
	}
	
	private static final String METHOD = "API.Trades.PayStatusCheck";
	@Override
	public String method() {
		return METHOD;
	}
	
	public void setLocal_Trade_ID(String local_Trade_ID) {
		Local_Trade_ID = local_Trade_ID;
	}
}
