/*
 * Builds the parameter set for the API.Category.PropsListGet call from a category id and paging
 * values, all held as strings. RequestInterface pairs it with PropsListGetResponse. Callers set
 * fields through the constructor or setters and may attach files; getValue, getFile and method are
 * then read to form the request.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PropsListGetRequest  implements
		RequestInterface<PropsListGetResponse>{
	private static final String METHOD= "API.Category.PropsListGet";
	private String CategoryID;
	private String page_no;
	private String page_size;
	
	/**
	 * A second file under an existing key replaces the first, since files is a HashMap.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	/**
	 * Field initializers run before any constructor body, so this map exists even though it is
	 * declared below AddFiles. getFile hands back this same map.
	 */
	private HashMap<String,File> files = new HashMap<String,File>();
	public PropsListGetRequest() {}
	

	public PropsListGetRequest( String CategoryID,  String page_no,  String page_size) {
		this.CategoryID = CategoryID;
		this.page_no = page_no;
		this.page_size = page_size;
	}
	
	
	public String getCategoryID() {
		return CategoryID;
	}
	@Override
	public HashMap<String,File> getFile()
	{
		return files;
	}
	public String getPage_no() {
		return page_no;
	}
	public String getPage_size() {
		return page_size;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// A fresh map is built on each call and null fields are skipped, so new
		// PropsListGetRequest("12", null, "20") yields only CategoryID=12 and page_size=20.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(CategoryID!=null)
		{
			map.put("CategoryID",CategoryID.toString());
		};
		if(page_no!=null)
		{
			map.put("page_no",page_no.toString());
		};
		if(page_size!=null)
		{
			map.put("page_size",page_size.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setCategoryID(String CategoryID) {
		this.CategoryID = CategoryID;
	}
	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}
	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	

}
