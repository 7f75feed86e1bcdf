/*
 * Models one request for the API method named in METHOD that carries a TopicalID and a FavType,
 * both strings, and implements RequestInterface typed with ForumTopicalFavAddResponse. getValue
 * builds a new map from whichever of the two are non-null, and getFile returns the map that
 * AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalFavAddRequest implements RequestInterface<ForumTopicalFavAddResponse>{

	private String TopicalID;
	/**
	 * Passed on as the caller gives it; no set of allowed values is checked here.
	 */
	private String FavType;
	private HashMap<String,File> files=new HashMap<String, File>(); 
	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public void setTopicalID(String TopicalID)
	{
		this.TopicalID=TopicalID;
	};
	public void setFavType(String FavType)
	{
		this.FavType=FavType;
	};
	
	public ForumTopicalFavAddRequest(String TopicalID, String FavType)
	{ 
		this.TopicalID=TopicalID;
		this.FavType=FavType;
	} 
	public ForumTopicalFavAddRequest(){};
	private static final String METHOD = "API.BBS.ForumTopicalFavAdd";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		if (TopicalID!= null) {
			values.put("TopicalID", TopicalID.toString());
		};
		// For new ForumTopicalFavAddRequest("8", null), the map holds only TopicalID=8 and has no
		// FavType key.
		if (FavType!= null) {
			values.put("FavType", FavType.toString());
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
	public String getFavType() {
		return FavType;
	}
}
