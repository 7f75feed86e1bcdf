/*
 * Builds the parameters for the API.User.UserActionStatGet call, whose reply type is
 * UserActionStatGetResponse. method() names the call, getValue() turns the user ID into a string
 * map, and getFile() exposes the files added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserActionStatGetRequest implements RequestInterface<UserActionStatGetResponse>
{
	private static final String METHOD = "API.User.UserActionStatGet";
	private HashMap<String, File> files = new HashMap<String,File>();
	/**
	 * 用户ID
	 */
	private String UserID;

	public UserActionStatGetRequest() {
	}
	public UserActionStatGetRequest(String UserID) {
				this.UserID = UserID;
	}

	public void AddFiles(String name,File file)
	{
		// A second file put under an existing name replaces the earlier one.
		files.put(name, file);
	}
	public HashMap<String, File> getFile()
	{
		return files;
	}
	public String getUserID() {
		return UserID;
	}
	public HashMap<String,Object> getValue()
	{
		HashMap<String,Object> map=new HashMap<String, Object>();
		// A null UserID is left out of the map entirely, while an empty string is still sent.
		if(this.UserID!=null)
		{
			map.put("UserID", this.UserID.toString());
		}
				return map;
	}

	public String method() {
		return METHOD;
	}

	public void setUserID(String UserID) {
		this.UserID = UserID;
	}
}
