/*
 * Models one request for the API method named in METHOD that carries a single TopicalID string,
 * and implements RequestInterface typed with ForumTopicalGetResponse. getValue copies that ID into
 * a new map, and getFile returns the files added with AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalGetRequest implements RequestInterface<ForumTopicalGetResponse>{

	private String TopicalID; 
	private HashMap<String,File> files=new HashMap<String, File>(); 
	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public void setTopicalID(String TopicalID)
	{
		this.TopicalID=TopicalID;
	};
	
	public ForumTopicalGetRequest(String TopicalID)
	{ 
		this.TopicalID=TopicalID;
	} 
	public ForumTopicalGetRequest(){};
	private static final String METHOD = "API.BBS.ForumTopicalGet";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		// A null TopicalID gives an empty map; an empty string is still sent, under its key, as an
		// empty value.
		if (TopicalID!= null) {
			values.put("TopicalID", TopicalID.toString());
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
}
