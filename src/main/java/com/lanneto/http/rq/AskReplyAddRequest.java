/*
 * Builds the call that adds a reply, holding the question ID, the top reply ID, the text and the
 * sender IP, all as strings. getValue copies each non-null field into a new map under its own
 * name, getFile returns the AddFiles map as is, and method() returns the fixed method string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 增加回复
 */

public class AskReplyAddRequest implements RequestInterface<AskReplyAddResponse> {
	private HashMap<String, File> files = new HashMap<String, File>();
	private static final String METHOD = "API.Ask.AskReplyAdd";

	/**
	* 问题ID
	*/
	private String AskID;
	
	/**
	* 最高顶级回复ID
	*/
	private String TOPReplyID;
	
	/**
	* 回复文字内容
	*/
	private String ReplyContext;
	
	/**
	* 回复者的IP
	*/
	private String ReplyIP;

	public void AddFiles(String KEY, File file){
			files.put(KEY, file);
	}

	public AskReplyAddRequest(){}

	public AskReplyAddRequest(String AskID, String TOPReplyID, String ReplyContext, String ReplyIP){
        
	    this.AskID = AskID;
		
	    this.TOPReplyID = TOPReplyID;
		
	    this.ReplyContext = ReplyContext;
		
	    this.ReplyIP = ReplyIP;
		
	}

	public String getAskID() {
		return AskID;
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getReplyContext() {
		return ReplyContext;
	}

	public String getReplyIP() {
		return ReplyIP;
	}

	public String getTOPReplyID() {
		return TOPReplyID;
	}

	@Override
	public HashMap<String,Object> getValue(){
		HashMap<String,Object> value = new HashMap<String,Object>();

        	if (AskID != null) {
			value.put("AskID", AskID.toString());
		}
        	// TOPReplyID may be left null, and then it is absent from the map; a call with only
        	// AskID and ReplyContext set yields a map with two entries.
        	if (TOPReplyID != null) {
			value.put("TOPReplyID", TOPReplyID.toString());
		}
        	if (ReplyContext != null) {
			value.put("ReplyContext", ReplyContext.toString());
		}
        	// ReplyIP is whatever the caller sets; no address is looked up here.
        	if (ReplyIP != null) {
			value.put("ReplyIP", ReplyIP.toString());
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

	public void setReplyContext(String ReplyContext) {
		this.ReplyContext = ReplyContext;
	}

	public void setReplyIP(String ReplyIP) {
		this.ReplyIP = ReplyIP;
	}

	public void setTOPReplyID(String TOPReplyID) {
		this.TOPReplyID = TOPReplyID;
	}

	}
