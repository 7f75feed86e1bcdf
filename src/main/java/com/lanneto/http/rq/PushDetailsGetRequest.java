/*
 * Wraps a single push plan id as the parameter of the API.Platform.PushDetailsGet call, paired
 * with PushDetailsGetResponse. getValue, getFile and method expose what the caller set.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PushDetailsGetRequest  implements
		RequestInterface<PushDetailsGetResponse>{
	private static final String METHOD= "API.Platform.PushDetailsGet";
	/** 推送id */
	private String PlanID;
	
	/**
	 * A repeated key replaces the earlier file in the map.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public PushDetailsGetRequest() {}
	

	public PushDetailsGetRequest( String PlanID) {
		this.PlanID = PlanID;
	}
	
	
	@Override
	public HashMap<String,File> getFile()
	{
		return files;
	}
	/** 推送id */
	public String getPlanID() {
		return PlanID;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// With PlanID unset, the returned map is empty rather than holding a null entry.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(PlanID!=null)
		{
			map.put("PlanID",PlanID.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	/** 推送id */
	public void setPlanID(String PlanID) {
		this.PlanID = PlanID;
	}

	

}
