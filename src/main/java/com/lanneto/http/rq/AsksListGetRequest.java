/*
 * Filters and pages the "API.Ask.AsksListGet" call through eight optional string fields, set by
 * the eight-argument constructor or the setters. getValue copies the non-null fields into a fresh
 * map keyed by the field names, and AsksListGetResponse is the typed result.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class AsksListGetRequest implements RequestInterface<AsksListGetResponse> {

	private String DestinationID;

	private String TypeID;

	private String UserID;

	private String AskStatus;

	private String page_no;

	private String page_size;

	private String OrderField;

	private String AskID;

	/**
	 * Keyed by path, so a repeated path replaces the earlier File; getFile returns this same map
	 * instance.
	 */
	private HashMap<String, File> files;
	private final static String METHOD = "API.Ask.AsksListGet";

	public AsksListGetRequest() {
		super();
		files = new HashMap<String, File>();
	}

	/**
	 * All eight parameters are Strings, so swapping two positional arguments still compiles. The
	 * order is DestinationID, TypeID, UserID, AskStatus, page_no, page_size, OrderField, AskID.
	 */
	public AsksListGetRequest(String DestinationID, String TypeID, String UserID, String AskStatus, String page_no,
			String page_size, String OrderField, String AskID) {
		super();
		this.DestinationID = DestinationID;
		this.TypeID = TypeID;
		this.UserID = UserID;
		this.AskStatus = AskStatus;
		this.page_no = page_no;
		this.page_size = page_size;
		this.OrderField = OrderField;
		this.AskID = AskID;
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	public String getAskID() {
		return AskID;
	}

	public String getAskStatus() {
		return AskStatus;
	}

	public String getDestinationID() {
		return DestinationID;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getOrderField() {
		return OrderField;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	public String getTypeID() {
		return TypeID;
	}

	public String getUserID() {
		return UserID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A field left null drops its key, so the map holds only the filters actually set; for
		// example, TypeID "3" and page_no "1" alone give a two-entry map.
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		if (DestinationID != null) {
			paramMap.put("DestinationID", DestinationID.toString());
		}
		if (TypeID != null) {
			paramMap.put("TypeID", TypeID.toString());
		}
		if (UserID != null) {
			paramMap.put("UserID", UserID.toString());
		}
		if (AskStatus != null) {
			paramMap.put("AskStatus", AskStatus.toString());
		}
		if (page_no != null) {
			paramMap.put("page_no", page_no.toString());
		}
		if (page_size != null) {
			paramMap.put("page_size", page_size.toString());
		}
		// OrderField is passed as given; this class does not check it against any set of allowed
		// values.
		if (OrderField != null) {
			paramMap.put("OrderField", OrderField.toString());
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

	public void setAskID(String AskID) {
		this.AskID = AskID;
	}

	public void setAskStatus(String AskStatus) {
		this.AskStatus = AskStatus;
	}

	public void setDestinationID(String DestinationID) {
		this.DestinationID = DestinationID;
	}

	public void setOrderField(String OrderField) {
		this.OrderField = OrderField;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public void setTypeID(String TypeID) {
		this.TypeID = TypeID;
	}

	public void setUserID(String UserID) {
		this.UserID = UserID;
	}

}
