/*
 * Describes a call to the fixed method name API.Messages.UserMessageListGet, typed through
 * RequestInterface to UserMessageListGetResponse. Four optional string fields are filled by the
 * constructor or the setters. getValue turns only the non-null ones into a parameter map. getFile
 * returns the request's own file map, which AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserMessageListGetRequest implements RequestInterface<UserMessageListGetResponse>{

	private static final String METHOD = "API.Messages.UserMessageListGet";

	private String Sender;

	private String ReaderStatus;

	/**
	 * Paging values are kept as text and passed on unchecked, so no number parsing or range check
	 * happens here.
	 */
	private String page_no;

	private String page_size;

	private HashMap<String, File> files = new HashMap<String, File>();

	public UserMessageListGetRequest() {

	}

	public UserMessageListGetRequest(String Sender, String ReaderStatus,
			String page_no, String page_size) {

		this.Sender = Sender;

		this.ReaderStatus = ReaderStatus;

		this.page_no = page_no;

		this.page_size = page_size;

	}

	/**
	 * A repeated key replaces the file stored earlier under that key, as HashMap.put does.
	 */
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getPage_no() {
		return this.page_no;
	}

	public String getPage_size() {
		return this.page_size;
	}

	public String getReaderStatus() {
		return this.ReaderStatus;
	}

	public String getSender() {
		return this.Sender;
	}

	/**
	 * Builds a new map on each call, so a caller may edit it without changing this request. A null
	 * field is left out rather than sent empty, while an empty string is kept. For example, with
	 * only Sender="a" and page_no="1" set, the result is {Sender=a, page_no=1}.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (Sender != null)
			value.put("Sender", Sender.toString());
		if (ReaderStatus != null)
			value.put("ReaderStatus", ReaderStatus.toString());
		if (page_no != null)
			value.put("page_no", page_no.toString());
		if (page_size != null)
			value.put("page_size", page_size.toString());
		return value;
	}

	public String method() {
		return METHOD;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public void setReaderStatus(String ReaderStatus) {
		this.ReaderStatus = ReaderStatus;
	}

	public void setSender(String Sender) {
		this.Sender = Sender;
	}

	

}
