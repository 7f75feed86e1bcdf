/*
 * Models one request for the API method named in METHOD that posts a new topical, and implements
 * RequestInterface typed with ForumTopicalAddResponse. Its five string fields (ForumID, Topical,
 * Context, CreateIP and TravelNoteParaments) come from the five-argument constructor or the
 * setters. getValue then builds a new map holding only the non-null ones, under keys spelled
 * exactly like the fields. Files added with AddFiles are kept apart from that map and come back
 * through getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalAddRequest implements RequestInterface<ForumTopicalAddResponse>{

	private String ForumID; 
	private String Topical; 
	private String Context; 
	private String CreateIP; 
	private String TravelNoteParaments; 
	/**
	 * getFile returns this map itself, and AddFiles with a name already present replaces the
	 * earlier file.
	 */
	private HashMap<String,File> files=new HashMap<String, File>(); 
	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public void setForumID(String ForumID)
	{
		this.ForumID=ForumID;
	};
	public void setTopical(String Topical)
	{
		this.Topical=Topical;
	};
	public void setContext(String Context)
	{
		this.Context=Context;
	};
	public void setCreateIP(String CreateIP)
	{
		this.CreateIP=CreateIP;
	};
	public void setTravelNoteParaments(String TravelNoteParaments)
	{
		this.TravelNoteParaments=TravelNoteParaments;
	};
	
	/**
	 * The argument order must match the parameter list: all five are Strings, so swapping two
	 * compiles but sends each value under the wrong key.
	 */
	public ForumTopicalAddRequest(String ForumID, String Topical, String Context, String CreateIP, String TravelNoteParaments)
	{ 
		this.ForumID=ForumID;
		this.Topical=Topical;
		this.Context=Context;
		this.CreateIP=CreateIP;
		this.TravelNoteParaments=TravelNoteParaments;
	} 
	public ForumTopicalAddRequest(){};
	private static final String METHOD = "API.BBS.ForumTopicalAdd";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		if (ForumID!= null) {
			values.put("ForumID", ForumID.toString());
		};
		if (Topical!= null) {
			values.put("Topical", Topical.toString());
		};
		if (Context!= null) {
			values.put("Context", Context.toString());
		};
		if (CreateIP!= null) {
			values.put("CreateIP", CreateIP.toString());
		};
		// With only ForumID "3" and Topical "Hi" set, the map has exactly the ForumID and Topical
		// keys; Context, CreateIP and TravelNoteParaments are left out rather than sent as null.
		if (TravelNoteParaments!= null) {
			values.put("TravelNoteParaments", TravelNoteParaments.toString());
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
	public String getForumID() {
		return ForumID;
	};
	public String getTopical() {
		return Topical;
	};
	public String getContext() {
		return Context;
	};
	public String getCreateIP() {
		return CreateIP;
	};
	public String getTravelNoteParaments() {
		return TravelNoteParaments;
	};
}
