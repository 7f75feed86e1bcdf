/*
 * Queries marketing pages under "API.Platform.PagesGet" with an optional page number, page size
 * and page ID, all held as strings. getValue includes only those that are set, under keys that
 * copy the field names exactly, so "page_no" and "page_size" sit beside "PageID".
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PagesGetRequest implements RequestInterface<PagesGetResponse>{

	/**
	 * 页码
	 */
	private String page_no;
	/**
	 * 分页大小
	 */
	private String page_size;
	/**
	 * 营销页面ID
	 */
	private String PageID;
	
	public PagesGetRequest() {
		super();
	}

	/**
	 * Order is page number, page size, page ID; a null for any one leaves that key out of
	 * getValue.
	 */
	public PagesGetRequest(String page_no, String page_size, String pageID) {
		super();
		this.page_no = page_no;
		this.page_size = page_size;
		PageID = pageID;
	}

	/**
	 * 待上传文件的参数名称
	 */
	private HashMap<String,File> files = new HashMap<String, File>();
	
	public void AddFiles(String key,File file)
	{
		files.put(key,file);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	
	public String getPageID() {
		return PageID;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String,Object> map = new HashMap<String, Object>();
		// No numeric check is made, so a value such as "abc" is put in as given.
		if(page_no != null) map.put("page_no",page_no.toString());
		if(page_size != null) map.put("page_size",page_size.toString());
		if(PageID != null) map.put("PageID",PageID.toString());
		return map;
	}
	
	private static final String METHOD = "API.Platform.PagesGet";
	@Override
	public String method() {
		return METHOD;
	}

	public void setPageID(String pageID) {
		PageID = pageID;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}
}
