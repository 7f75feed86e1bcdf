/*
 * Gathers five optional strings for the "API.Ask.AskUpdate" call, set through the five-argument
 * constructor or the setters. getValue packs the non-null values under keys matching the field
 * names, method supplies the call name, and AskUpdateResponse is the typed result.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AskUpdateRequest implements RequestInterface<AskUpdateResponse> {

	private String DestinationID;

	private String TypeID;

	private String Title;

	private String askContext;

	private String AskID;

	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AskUpdate";

	public AskUpdateRequest() {
		super();
		files = new HashMap<String, File>();
	}

	/**
	 * The argument order differs from AskReplyImportRequest's constructor, so positional calls
	 * must follow this signature: DestinationID, TypeID, Title, askContext, AskID.
	 */
	public AskUpdateRequest(String DestinationID, String TypeID, String Title, String askContext, String AskID) {
		super();
		this.DestinationID = DestinationID;
		this.TypeID = TypeID;
		this.Title = Title;
		this.askContext = askContext;
		this.AskID = AskID;
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	public String getAskContext() {
		return askContext;
	}

	public String getAskID() {
		return AskID;
	}

	public String getDestinationID() {
		return DestinationID;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getTitle() {
		return Title;
	}

	public String getTypeID() {
		return TypeID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Each non-null field becomes one entry. The map is rebuilt from scratch on every call, so
		// setting a field back to null drops its key on the next call.
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		if (DestinationID != null) {
			paramMap.put("DestinationID", DestinationID.toString());
		}
		if (TypeID != null) {
			paramMap.put("TypeID", TypeID.toString());
		}
		if (Title != null) {
			paramMap.put("Title", Title.toString());
		}
		if (askContext != null) {
			paramMap.put("askContext", askContext.toString());
		}
		if (AskID != null) {
			paramMap.put("AskID", AskID.toString());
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

	public void setAskID(String AskID) {
		this.AskID = AskID;
	}

	public void setDestinationID(String DestinationID) {
		this.DestinationID = DestinationID;
	}

	public void setTitle(String Title) {
		this.Title = Title;
	}

	public void setTypeID(String TypeID) {
		this.TypeID = TypeID;
	}

}
