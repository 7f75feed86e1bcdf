/*
 * Parameters for the API.Messages.UserMessageDelete call, typed to UserMessageDeleteResponse. The
 * message IDs are sent as one string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserMessageDeleteRequest implements RequestInterface<UserMessageDeleteResponse>
{
	private static final String METHOD = "API.Messages.UserMessageDelete";
	private HashMap<String, File> files = new HashMap<String,File>();
	/**
	 * 要删除的消息ID
	 */
	private String MessageIDs;

	public UserMessageDeleteRequest() {
	}
	public UserMessageDeleteRequest(String MessageIDs) {
				this.MessageIDs = MessageIDs;
	}

	public void AddFiles(String name,File file)
	{
		// A file added under a name already present replaces the earlier one.
		files.put(name, file);
	}
	public HashMap<String, File> getFile()
	{
		return files;
	}
	public String getMessageIDs() {
		return MessageIDs;
	}
	public HashMap<String,Object> getValue()
	{
		HashMap<String,Object> map=new HashMap<String, Object>();
		// The string is sent unchanged under MessageIDs, with no splitting or format check here.
		// When it is null, the map is empty.
		if(this.MessageIDs!=null)
		{
			map.put("MessageIDs", this.MessageIDs.toString());
		}
				return map;
	}

	public String method() {
		return METHOD;
	}

	public void setMessageIDs(String MessageIDs) {
		this.MessageIDs = MessageIDs;
	}
}
