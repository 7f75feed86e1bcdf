/*
 * Describes a restaurant search call. A destination ID, keyword, page number, page size and an
 * optional single restaurant ID are set as strings by the constructor or the setters. method(),
 * getValue() and getFile() give the API name, the parameter map and the attachment map. The
 * response type is RestaurantsSearchResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RestaurantsSearchRequest implements
		RequestInterface<RestaurantsSearchResponse> {
	/** API名称 **/
	private static final String METHOD = "API.Strategy.RestaurantsSearch";

	/** 目的地ID 必填 **/
	private String DestinationID;

	/** 查询关键字 **/
	private String keyword;

	/** 页数 **/
	private String page_no;

	/** 每页显示个数 **/
	private String page_size;

	/** 餐厅id 传入此参数则只搜索单个餐厅信息 **/
	private String RestaurantsID;

	@Override
	public HashMap<String, File> getFile() {
		// Returns the request's own map, so files added later through AddFiles are included.
		return this.files;
	}

	@Override
	public String method() {
		return METHOD;
	}

	/** 文件 **/
	private HashMap<String, File> files = new HashMap<String, File>();

	/** 添加文件 **/
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public RestaurantsSearchRequest() {
		super();
	}

	public RestaurantsSearchRequest(String destinationID, String keyword,
			String page_no, String page_size, String restaurantsID) {
		super();
		DestinationID = destinationID;
		this.keyword = keyword;
		this.page_no = page_no;
		this.page_size = page_size;
		RestaurantsID = restaurantsID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built on each call, and only non-null fields become entries. For example,
		// DestinationID "12", page_no "1" and page_size "20", with keyword and RestaurantsID left
		// null, yield exactly those three keys.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (DestinationID != null) {
			map.put("DestinationID", DestinationID.toString());
		}
		if (keyword != null) {
			map.put("keyword", keyword.toString());
		}
		// page_no and page_size are strings, so nothing here checks that they are numeric or
		// positive.
		if (page_no != null) {
			map.put("page_no", page_no.toString());
		}
		if (page_size != null) {
			map.put("page_size", page_size.toString());
		}
		if (RestaurantsID != null) {
			map.put("RestaurantsID", RestaurantsID.toString());
		}
		return map;
	}

	public String getDestinationID() {
		return DestinationID;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	public String getRestaurantsID() {
		return RestaurantsID;
	}

	public void setDestinationID(String destinationID) {
		DestinationID = destinationID;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public void setRestaurantsID(String restaurantsID) {
		RestaurantsID = restaurantsID;
	}
}
