/*
 * Models one request for the API method named in METHOD, carrying a single ForumID string, and
 * implements RequestInterface typed with ForumIDGetDestinationNameResponse. getValue builds a new
 * parameter map from the ID each time it runs, and getFile hands back whatever files were attached
 * with AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumIDGetDestinationNameRequest implements RequestInterface<ForumIDGetDestinationNameResponse>{

	private String ForumID; 
	/**
	 * Filled only by AddFiles; a second file added under the same name replaces the first, as
	 * HashMap.put does.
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
	
	public ForumIDGetDestinationNameRequest(String ForumID)
	{ 
		this.ForumID=ForumID;
	} 
	public ForumIDGetDestinationNameRequest(){};
	private static final String METHOD = "API.BBS.ForumIDGetDestinationName";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		// A null ForumID, as the no-argument constructor leaves it, gives an empty map rather than
		// an entry holding null.
		if (ForumID!= null) {
			values.put("ForumID", ForumID.toString());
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
}
