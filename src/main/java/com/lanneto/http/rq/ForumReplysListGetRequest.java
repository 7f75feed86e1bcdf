/*
 * Models one request for the API method named in METHOD that asks for the replies of a topical one
 * page at a time, and implements RequestInterface typed with ForumReplysListGetResponse.
 * TopicalID, page_no and page_size are all strings, set through the constructor or the setters,
 * and getValue copies the non-null ones into a new map under those same key names.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumReplysListGetRequest implements RequestInterface<ForumReplysListGetResponse>{

	private String TopicalID; 
	/**
	 * Both paging values are passed on as given; nothing here parses them as numbers or checks
	 * their range.
	 */
	private String page_no; 
	private String page_size; 
	private HashMap<String,File> files=new HashMap<String, File>(); 
	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public void setTopicalID(String TopicalID)
	{
		this.TopicalID=TopicalID;
	};
	public void setPage_no(String page_no)
	{
		this.page_no=page_no;
	};
	public void setPage_size(String page_size)
	{
		this.page_size=page_size;
	};
	
	public ForumReplysListGetRequest(String TopicalID, String page_no, String page_size)
	{ 
		this.TopicalID=TopicalID;
		this.page_no=page_no;
		this.page_size=page_size;
	} 
	public ForumReplysListGetRequest(){};
	private static final String METHOD = "API.BBS.ForumReplysListGet";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		if (TopicalID!= null) {
			values.put("TopicalID", TopicalID.toString());
		};
		// With new ForumReplysListGetRequest("12", null, "20"), the map holds TopicalID=12 and
		// page_size=20 but no page_no key at all.
		if (page_no!= null) {
			values.put("page_no", page_no.toString());
		};
		if (page_size!= null) {
			values.put("page_size", page_size.toString());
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
	public String getPage_no() {
		return page_no;
	};
	public String getPage_size() {
		return page_size;
	};
}
