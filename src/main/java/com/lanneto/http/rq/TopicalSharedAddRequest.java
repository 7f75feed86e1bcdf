/*
 * Request for the topical shared-add call, with the same shape as the browsers-add request: one
 * TopicalID string, a fresh parameter map built on each getValue call, and an attachment map that
 * AddFiles fills and getFile returns itself.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TopicalSharedAddRequest implements RequestInterface<TopicalSharedAddResponse>{
	private static final String METHOD = "API.BBS.TopicalSharedAdd";
	
	private String TopicalID;	
	
	private HashMap<String, File> files = new HashMap<String, File>();
	
	public TopicalSharedAddRequest(){
	}
 
	public TopicalSharedAddRequest(
			String TopicalID){

		this.TopicalID = TopicalID;
		
	}
	
	public void AddFiles(String name,File file){
		files.put(name, file);
	}
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getTopicalID() {
		return TopicalID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// An empty string is still sent; only null drops the TopicalID key, which leaves an empty
		// map.
		HashMap<String, Object> value  = new HashMap<String, Object>();
		if(this.TopicalID != null) value.put("TopicalID", this.TopicalID.toString());
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setTopicalID(String TopicalID) {
		this.TopicalID = TopicalID;
	}
}
