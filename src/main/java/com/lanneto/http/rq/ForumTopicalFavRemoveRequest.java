/*
 * Models one request for the API method named in METHOD, and implements RequestInterface typed
 * with ForumTopicalFavRemoveResponse. Its single parameter is TrevalNodesID, not TopicalID, and
 * getValue sends it under the key TrevalNodesID; getFile returns the files added with AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalFavRemoveRequest implements RequestInterface<ForumTopicalFavRemoveResponse>{

	private String TrevalNodesID; 
	private HashMap<String,File> files=new HashMap<String, File>(); 
	public void AddFiles(String name,File file)
	{
		files.put(name, file);
	}
	public void setTrevalNodesID(String TrevalNodesID)
	{
		this.TrevalNodesID=TrevalNodesID;
	};
	
	public ForumTopicalFavRemoveRequest(String TrevalNodesID)
	{ 
		this.TrevalNodesID=TrevalNodesID;
	} 
	public ForumTopicalFavRemoveRequest(){};
	private static final String METHOD = "API.BBS.ForumTopicalFavRemove";


	@Override
	public HashMap<String, Object> getValue()
	{
		HashMap<String, Object> values = new HashMap<String, Object>(); 
		// A null TrevalNodesID leaves the map empty instead of adding an entry with a null value.
		if (TrevalNodesID!= null) {
			values.put("TrevalNodesID", TrevalNodesID.toString());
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
	public String getTrevalNodesID() {
		return TrevalNodesID;
	};
}
