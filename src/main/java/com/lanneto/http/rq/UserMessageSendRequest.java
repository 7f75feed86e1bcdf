/*
 * Describes a call to API.Messages.UserMessageSend, typed to UserMessageSendResponse, carrying a
 * receiving user ID and a message text. getValue copies whichever of the two is non-null into a
 * new map. getFile returns the same map that AddFiles writes to, not a copy.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserMessageSendRequest implements RequestInterface<UserMessageSendResponse>{

	private static final String METHOD = "API.Messages.UserMessageSend";

	private String RecviveUserID;

	private String Message;

	private HashMap<String, File> files = new HashMap<String, File>();

	public UserMessageSendRequest() {

	}

	public UserMessageSendRequest(String RecviveUserID, String Message) {

		this.RecviveUserID = RecviveUserID;

		this.Message = Message;

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getMessage() {
		return this.Message;
	}

	public String getRecviveUserID() {
		return this.RecviveUserID;
	}

	/**
	 * A null field is omitted, so a request built with the no-argument constructor yields an empty
	 * map. An empty Message string is still included.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (RecviveUserID != null)
			value.put("RecviveUserID", RecviveUserID.toString());
		if (Message != null)
			value.put("Message", Message.toString());
		return value;
	}

	public String method() {
		return METHOD;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public void setRecviveUserID(String RecviveUserID) {
		this.RecviveUserID = RecviveUserID;
	}

	
}
