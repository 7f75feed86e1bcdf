/*
 * Models one request for the API method named in METHOD that sends a TopicalID, the ReplyContext
 * text and a CreateIP, all as strings, and implements RequestInterface typed with
 * ForumReplyAddResponse. Fields come from the three-argument constructor or the setters, and
 * getValue reads them afresh on every call, so a setter called after one getValue shows up in the
 * next map.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumReplyAddRequest implements RequestInterface<ForumReplyAddResponse>{

	private String TopicalID; 
	private String ReplyContext; 
	private String CreateIP; 
	/**
	 * getFile returns this very map, not a copy, so changes made through it also change what this
	 * request holds.
	 */
	private HashMap<String,File> files=new HashMap<String, File>(); 
	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public void setTopicalID(String TopicalID)
	{
		this.TopicalID=TopicalID;
	};
	public void setReplyContext(String ReplyContext)
	{
		this.ReplyContext=ReplyContext;
	};
	public void setCreateIP(String CreateIP)
	{
		this.CreateIP=CreateIP;
	};
	
	public ForumReplyAddRequest(String TopicalID, String ReplyContext, String CreateIP)
	{ 
		this.TopicalID=TopicalID;
		this.ReplyContext=ReplyContext;
		this.CreateIP=CreateIP;
	} 
	public ForumReplyAddRequest(){};
	private static final String METHOD = "API.BBS.ForumReplyAdd";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		// Each field goes into the map only when it is non-null; an empty string still goes in,
		// under its key, as an empty value.
		if (TopicalID!= null) {
			values.put("TopicalID", TopicalID.toString());
		};
		if (ReplyContext!= null) {
			values.put("ReplyContext", ReplyContext.toString());
		};
		if (CreateIP!= null) {
			values.put("CreateIP", CreateIP.toString());
		};
		
		
		return values;

	}

	@Override
	public String method() {
		return METHOD;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	public String getTopicalID() {
		return TopicalID;
	};
	public String getReplyContext() {
		return ReplyContext;
	};
	public String getCreateIP() {
		return CreateIP;
	};
}
