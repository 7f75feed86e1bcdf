/*
 * Parameters for the API.User.UserGet call, typed to UserGetResponse. Its one value is the user
 * ID, held as a string.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserGetRequest implements RequestInterface<UserGetResponse>
{
	private static final String METHOD = "API.User.UserGet";
	private HashMap<String, File> files = new HashMap<String,File>();
	/**
	 * 用户ID
	 */
	private String UserID;

	public UserGetRequest() {
	}
	/**
	 * The value ends up in UserID, the same as it would through setUserID.
	 */
	public UserGetRequest(String userid) {
				this.UserID = userid;
	}

	public void AddFiles(String name,File file)
	{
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
		// A null UserID gives an empty map. A value such as "42" gives the single entry UserID=42.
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
