/*
 * Builds the call that adds a follow-up to a question, holding the question ID and the text as
 * strings. getValue copies each non-null field into a new map under its own name, getFile returns
 * the map filled by AddFiles unchanged, and method() returns the fixed method string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 追问
 */

public class AskAppendAddRequest implements RequestInterface<AskAppendAddResponse> {
	private HashMap<String, File> files = new HashMap<String, File>();
	private static final String METHOD = "API.Ask.AskAppendAdd";

	/**
	* 问题ID
	*/
	private String AskID;
	
	/**
	* 补充内容
	*/
	private String AppendContext;

	public void AddFiles(String KEY, File file){
			files.put(KEY, file);
	}

	public AskAppendAddRequest(){}

	public AskAppendAddRequest(String AskID, String AppendContext){
        
	    this.AskID = AskID;
		
	    this.AppendContext = AppendContext;
		
	}

	public String getAppendContext() {
		return AppendContext;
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

        	// Null fields are skipped, so a request with nothing set yields an empty map rather
        	// than keys with null values.
        	if (AskID != null) {
			value.put("AskID", AskID.toString());
		}
        	if (AppendContext != null) {
			value.put("AppendContext", AppendContext.toString());
		}
        return value;
    }

	@Override
	public String method() {
		return METHOD;
	}

	public void setAppendContext(String AppendContext) {
		this.AppendContext = AppendContext;
	}

	public void setAskID(String AskID) {
		this.AskID = AskID;
	}

	}
