/*
 * Carries a single UserID for the "API.Ask.AskUserGet" call. getValue sends it under the key
 * "UserID" when it is non-null, and AskUserGetResponse is the typed result.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AskUserGetRequest implements RequestInterface<AskUserGetResponse> {

	/**
	 * Held as a String, so a numeric ID is passed as text. With the no-argument constructor it
	 * stays null and getValue returns an empty map.
	 */
	private String UserID;

	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AskUserGet";

	public AskUserGetRequest() {
		super();
		files = new HashMap<String, File>();
	}

	public AskUserGetRequest(String UserID) {
		super();
		this.UserID = UserID;
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getUserID() {
		return UserID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		if (UserID != null) {
			paramMap.put("UserID", UserID.toString());
		}
		return paramMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setUserID(String UserID) {
		this.UserID = UserID;
	}

}
