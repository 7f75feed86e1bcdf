/*
 * Holds the two string parameters of the "API.BBS.ForumTopicalTOPSet" call and hands them out
 * through getValue, while method supplies the call name and getFile returns any files queued with
 * AddFiles. The generic parameter binds this request to ForumTopicalTOPSetResponse as its result
 * type.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalTOPSetRequest implements RequestInterface<ForumTopicalTOPSetResponse> {

	private static final String METHOD = "API.BBS.ForumTopicalTOPSet";

	private String TopicalID;
	private String TOPStatusValue;

	/**
	 * Created with the object and returned by getFile as the same instance, so files added after a
	 * getFile call still appear in the map it returned. Adding a key a second time replaces the
	 * earlier file.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	public ForumTopicalTOPSetRequest()
	{
	}
	public ForumTopicalTOPSetRequest(String TopicalID,String TOPStatusValue)
	{
		this.TopicalID=TopicalID;
		this.TOPStatusValue=TOPStatusValue;
	}
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	public String getTOPStatusValue() {
		return this.TOPStatusValue;
	}

	public String getTopicalID() {
		return this.TopicalID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built on each call, and a null field is left out instead of being stored as
		// null. With both fields unset the map comes back empty.
		HashMap<String, Object> data = new HashMap<String, Object>();
		if (this.TopicalID != null) {
			data.put("TopicalID", this.TopicalID.toString());
		}
		if (this.TOPStatusValue != null) {
			data.put("TOPStatusValue", this.TOPStatusValue.toString());
		}
		return data;
	}

	@Override
	public String method() {
		return METHOD;
	}
	public void setTOPStatusValue(String TOPStatusValue) {
		this.TOPStatusValue = TOPStatusValue;
	}

	public void setTopicalID(String TopicalID) {
		this.TopicalID = TopicalID;
	}
}
