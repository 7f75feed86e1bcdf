/*
 * Describes a single-user lookup: when the UserID String is set, it becomes the only map entry in
 * getValue, and the typed response is TeamUpUserGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TeamUpUserGetRequest implements RequestInterface<TeamUpUserGetResponse> {
	private String UserID;
	private final static String METHOD = "API.TeamUp.TeamUpUserGet";
	private HashMap<String,File> files = new HashMap<String,File>();
	public TeamUpUserGetRequest(){
	}
	public TeamUpUserGetRequest(String userID){
		this.UserID = userID;
	}
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	public String getUserID(){
		return UserID;
	}
	/**
	 * UserID is kept as a String and passed through unparsed, so "42" yields {UserID=42}; when it
	 * is null the map is empty.
	 */
	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(this.UserID != null){
			map.put("UserID", this.UserID.toString());
		}
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setUserID(String userID){
		this.UserID = userID;
	}
}
