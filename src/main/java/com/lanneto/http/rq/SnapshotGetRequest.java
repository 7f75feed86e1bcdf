/*
 * Describes a snapshot lookup for one sub-order. The sub-order ID is the only parameter; getValue
 * emits it when it is non-null, alongside the method name and any files added with AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class SnapshotGetRequest implements RequestInterface<SnapshotGetResponse> {
	private static final String METHOD="API.Trades.SnapshotGet";
	private String SubOrderID;//子单编号
	private HashMap<String, File> files=new HashMap<String, File>();
	public SnapshotGetRequest(){}
	
	public SnapshotGetRequest(String SubOrderID)
	{
		this.SubOrderID=SubOrderID;
	}

	public void AddFiles(String name, File file) {
		files.put(name, file);
		
	}

	@Override
	public HashMap<String, File> getFile() {
		
		return files;
	}

	

	public String getSubOrderID() {
		return SubOrderID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Left empty when SubOrderID is null, so the call then carries no parameters at all.
		HashMap<String, Object> map=new HashMap<String, Object>();
		if(SubOrderID!=null)
		{
			map.put("SubOrderID", SubOrderID.toString());
		}
		
		
		return map;
	}

	@Override
	public String method() {
		
		return METHOD;
	}

	

	public void setSubOrderID(String subOrderID) {
		SubOrderID = subOrderID;
	}

}
