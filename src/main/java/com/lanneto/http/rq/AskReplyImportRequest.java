/*
 * Builds the parameters for the "API.Ask.AskReplyImport" call. Five optional string fields are set
 * through the constructor or the setters. getValue copies the non-null fields into a fresh map
 * under fixed keys, getFile exposes the attached files, and method returns the call name. The
 * generic argument ties the request to AskReplyImportResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AskReplyImportRequest implements RequestInterface<AskReplyImportResponse> {

	private String ReplyContext;

	private String Title;

	private String askContext;

	private String DestinationID;

	private String TypeID;

	/**
	 * Keyed by path; calling AddFiles again with the same path replaces the earlier File, since
	 * HashMap.put overwrites.
	 */
	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AskReplyImport";

	/**
	 * Leaves every field null, so getValue returns an empty map until the setters run.
	 */
	public AskReplyImportRequest() {
		super();
		files = new HashMap<String, File>();
	}

	public AskReplyImportRequest(String ReplyContext, String Title, String askContext, String DestinationID, String TypeID) {
		super();
		this.ReplyContext = ReplyContext;
		this.Title = Title;
		this.askContext = askContext;
		this.DestinationID = DestinationID;
		this.TypeID = TypeID;
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	public String getAskContext() {
		return askContext;
	}

	public String getDestinationID() {
		return DestinationID;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getReplyContext() {
		return ReplyContext;
	}

	public String getTitle() {
		return Title;
	}

	public String getTypeID() {
		return TypeID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Builds a new map on each call. A null field is left out entirely, while an empty string
		// is kept: Title "" gives {"Title": ""}, but Title null gives no Title key.
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		if (ReplyContext != null) {
			paramMap.put("ReplyContext", ReplyContext.toString());
		}
		if (Title != null) {
			paramMap.put("Title", Title.toString());
		}
		if (askContext != null) {
			paramMap.put("askContext", askContext.toString());
		}
		if (DestinationID != null) {
			paramMap.put("DestinationID", DestinationID.toString());
		}
		if (TypeID != null) {
			paramMap.put("TypeID", TypeID.toString());
		}
		return paramMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setAskContext(String askContext) {
		this.askContext = askContext;
	}

	public void setDestinationID(String destinationID) {
		DestinationID = destinationID;
	}

	public void setReplyContext(String ReplyContext) {
		this.ReplyContext = ReplyContext;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public void setTypeID(String TypeID) {
		this.TypeID = TypeID;
	}

}
