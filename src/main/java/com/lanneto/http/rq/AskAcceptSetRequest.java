/*
 * Builds the call that accepts a reply to a question. Both IDs are held as strings, getValue
 * copies each non-null one into a fresh map under its field name, and method() returns the fixed
 * method string. Files added through AddFiles collect in one map, which getFile returns as is.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 采纳回复
 */

public class AskAcceptSetRequest implements RequestInterface<AskAcceptSetResponse> {
	private HashMap<String, File> files = new HashMap<String, File>();
	private static final String METHOD = "API.Ask.AskAcceptSet";

	/**
	* 问题ID
	*/
	private String AskID;
	
	/**
	* 采纳回复ID
	*/
	private String AcceptReplyID;

	public void AddFiles(String KEY, File file){
			files.put(KEY, file);
	}

	public AskAcceptSetRequest(){}

	public AskAcceptSetRequest(String AskID, String AcceptReplyID){
        
	    this.AskID = AskID;
		
	    this.AcceptReplyID = AcceptReplyID;
		
	}

	public String getAcceptReplyID() {
		return AcceptReplyID;
	}

	public String getAskID() {
		return AskID;
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String,Object> getValue(){
		HashMap<String,Object> value = new HashMap<String,Object>();

        	// A null ID is left out of the map rather than added as a null value, so with only
        	// AskID set the map holds one entry.
        	if (AskID != null) {
			value.put("AskID", AskID.toString());
		}
        	if (AcceptReplyID != null) {
			value.put("AcceptReplyID", AcceptReplyID.toString());
		}
        return value;
    }

	@Override
	public String method() {
		return METHOD;
	}

	public void setAcceptReplyID(String AcceptReplyID) {
		this.AcceptReplyID = AcceptReplyID;
	}

	public void setAskID(String AskID) {
		this.AskID = AskID;
	}

	}
