/*
 * Models one request for the API method named in METHOD that carries a single TopicalID string,
 * and implements RequestInterface typed with ForumTopicalDeleteResponse. getValue puts that ID
 * into a new map, and getFile returns the files added with AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalDeleteRequest implements RequestInterface<ForumTopicalDeleteResponse>{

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
	
	public ForumTopicalDeleteRequest(String TopicalID)
	{ 
		this.TopicalID=TopicalID;
	} 
	public ForumTopicalDeleteRequest(){};
	private static final String METHOD = "API.BBS.ForumTopicalDelete";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		// When TopicalID is null, as after the no-argument constructor with no setter call, the
		// map comes back empty.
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
