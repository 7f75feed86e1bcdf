/*
 * Holds a forum id and paging values for the "API.BBS.ForumTopicalsListGet" call. getValue copies
 * whichever of them are set into a map, method names the call, and getFile exposes the files added
 * through AddFiles. Its result type is ForumTopicalsListGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalsListGetRequest implements RequestInterface<ForumTopicalsListGetResponse> {

	private static final String METHOD = "API.BBS.ForumTopicalsListGet";

	private String ForumID;
	/**
	 * The paging values are kept as strings and passed on exactly as given, with no numeric or
	 * range check here.
	 */
	private String page_no;
	private String page_size;

	private HashMap<String, File> files = new HashMap<String, File>();
	public ForumTopicalsListGetRequest()
	{
	}
	public ForumTopicalsListGetRequest(String ForumID,String page_no,String page_size)
	{
		this.ForumID=ForumID;
		this.page_no=page_no;
		this.page_size=page_size;
	}
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	public String getForumID() {
		return this.ForumID;
	}

	public String getPage_no() {
		return this.page_no;
	}

	public String getPage_size() {
		return this.page_size;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Only non-null fields become entries, under the keys "ForumID", "page_no" and
		// "page_size". Setting only page_no "2" yields a map with that single entry.
		HashMap<String, Object> data = new HashMap<String, Object>();
		if (this.ForumID != null) {
			data.put("ForumID", this.ForumID.toString());
		}
		if (this.page_no != null) {
			data.put("page_no", this.page_no.toString());
		}
		if (this.page_size != null) {
			data.put("page_size", this.page_size.toString());
		}
		return data;
	}

	@Override
	public String method() {
		return METHOD;
	}
	public void setForumID(String ForumID) {
		this.ForumID = ForumID;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}
}
