/*
 * Models one request for the API method named in METHOD that carries a TopicalID and a ReplyID,
 * both strings, and implements RequestInterface typed with ForumTopicalHiddenResponse. Either may
 * be left null, and getValue then leaves that key out. getFile returns the files added with
 * AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalHiddenRequest implements RequestInterface<ForumTopicalHiddenResponse>{

	private String TopicalID; 
	private String ReplyID; 
	private HashMap<String,File> files=new HashMap<String, File>(); 
	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public void setTopicalID(String TopicalID)
	{
		this.TopicalID=TopicalID;
	};
	public void setReplyID(String ReplyID)
	{
		this.ReplyID=ReplyID;
	};
	
	/**
	 * Both arguments are Strings, so passing them in the wrong order compiles but sends each value
	 * under the other's key.
	 */
	public ForumTopicalHiddenRequest(String TopicalID, String ReplyID)
	{ 
		this.TopicalID=TopicalID;
		this.ReplyID=ReplyID;
	} 
	public ForumTopicalHiddenRequest(){};
	private static final String METHOD = "API.BBS.ForumTopicalHidden";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		if (TopicalID!= null) {
			values.put("TopicalID", TopicalID.toString());
		};
		// With new ForumTopicalHiddenRequest("5", null), the map holds only TopicalID=5; with
		// ("5", "9"), it holds both keys.
		if (ReplyID!= null) {
			values.put("ReplyID", ReplyID.toString());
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
	public String getReplyID() {
		return ReplyID;
	};
}
