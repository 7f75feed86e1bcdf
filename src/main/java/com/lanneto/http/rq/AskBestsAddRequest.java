/*
 * Builds the call that adds a like to one reply, identified by its ID as a string. getValue
 * returns a new map that holds ReplyID only when it is non-null, and method() returns the fixed
 * method string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 问题- 增加赞次数
 */

public class AskBestsAddRequest implements RequestInterface<AskBestsAddResponse> {
	private HashMap<String, File> files = new HashMap<String, File>();
	private static final String METHOD = "API.Ask.AskBestsAdd";

	/**
	* 回复ID
	*/
	private String ReplyID;

	/**
	 * Files put under the same key overwrite each other, since the map holds one file per key.
	 */
	public void AddFiles(String KEY, File file){
			files.put(KEY, file);
	}

	public AskBestsAddRequest(){}

	public AskBestsAddRequest(String ReplyID){
        
	    this.ReplyID = ReplyID;
		
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getReplyID() {
		return ReplyID;
	}

	@Override
	public HashMap<String,Object> getValue(){
		HashMap<String,Object> value = new HashMap<String,Object>();

        	if (ReplyID != null) {
			value.put("ReplyID", ReplyID.toString());
		}
        return value;
    }

	@Override
	public String method() {
		return METHOD;
	}

	public void setReplyID(String ReplyID) {
		this.ReplyID = ReplyID;
	}

	}
