/*
 * Builds the call that deletes a question by its ID, held as a string. getValue returns a new map
 * with AskID when it is non-null, getFile returns the map filled by AddFiles, and method() returns
 * the fixed method string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 删除问题
 */

public class AskDeleteRequest implements RequestInterface<AskDeleteResponse> {
	private HashMap<String, File> files = new HashMap<String, File>();
	private static final String METHOD = "API.Ask.AskDelete";

	/**
	* 问题ID
	*/
	private String AskID;

	public void AddFiles(String KEY, File file){
			files.put(KEY, file);
	}

	public AskDeleteRequest(){}

	public AskDeleteRequest(String AskID){
        
	    this.AskID = AskID;
		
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

        	// A null AskID leaves the map empty.
        	if (AskID != null) {
			value.put("AskID", AskID.toString());
		}
        return value;
    }

	@Override
	public String method() {
		return METHOD;
	}

	public void setAskID(String AskID) {
		this.AskID = AskID;
	}

	}
