/*
 * Carries a destination ID and a vote kind for the API method in METHOD. getValue turns the
 * non-null ones into a map keyed by field name, and getFile exposes files added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class DestinationVoteAddRequest implements RequestInterface<DestinationVoteAddResponse> {

	private static final String METHOD = "API.Strategy.DestinationVoteAdd";
	/**
	 * 目的地ID
	 */
	private String DestinationID;
	/**
	 * 投票类型：‘NotGo’‘Going’‘Goed’
	 */
	private String GoType;
	/**
	 * getFile returns this map as-is, so additions made after that call still appear in it.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

	public DestinationVoteAddRequest() {
	}

	public DestinationVoteAddRequest(String DestinationID, String GoType) {
		this.DestinationID = DestinationID;
		this.GoType = GoType;
	}

	public void AddFiles(String fileName, File file) {
		files.put(fileName, file);
	}

	public String getDestinationID() {
		return DestinationID;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getGoType() {
		return GoType;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// GoType is passed on as given, with no check against the values listed in its field
		// comment. A field left null is simply left out of the map.
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (DestinationID != null) {
			value.put("DestinationID", DestinationID.toString());
		}
		if (GoType != null) {
			value.put("GoType", GoType.toString());
		}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setDestinationID(String destinationID) {
		DestinationID = destinationID;
	}

	public void setGoType(String goType) {
		GoType = goType;
	}
}
