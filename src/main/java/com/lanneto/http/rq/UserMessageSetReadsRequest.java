/*
 * Describes a call to API.Messages.UserMessageSetReads, typed to UserMessageSetReadsResponse, with
 * MessageIDs as its one parameter. getValue puts it in a new map only when it is non-null. getFile
 * returns the same file map that AddFiles writes to.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserMessageSetReadsRequest implements RequestInterface<UserMessageSetReadsResponse>{

	private static final String METHOD = "API.Messages.UserMessageSetReads";

	/**
	 * Held as a single string and passed through unchanged, with no splitting or checking of its
	 * contents here.
	 */
	private String MessageIDs;

	private HashMap<String, File> files = new HashMap<String, File>();

	public UserMessageSetReadsRequest() {

	}

	public UserMessageSetReadsRequest(String MessageIDs) {

		this.MessageIDs = MessageIDs;

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getMessageIDs() {
		return this.MessageIDs;
	}

	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (MessageIDs != null)
			value.put("MessageIDs", MessageIDs.toString());
		return value;
	}

	public String method() {
		return METHOD;
	}

	public void setMessageIDs(String MessageIDs) {
		this.MessageIDs = MessageIDs;
	}

	
}
