/*
 * Parameters for the API.User.UserCouponsListGet call, typed to UserCouponsListGetResponse. It
 * carries a coupon status filter and paging values, all held and sent as strings.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UserCouponsListGetRequest implements
		RequestInterface<UserCouponsListGetResponse> {
	private static final String METHOD = "API.User.UserCouponsListGet";
	private HashMap<String, File> files = new HashMap<String, File>();

	private String CouponsStatus;

	/**
	 * page_no and page_size are passed through exactly as given, with no numeric or range check
	 * here.
	 */
	private String page_no;

	private String page_size;

	public UserCouponsListGetRequest() {
	}

	public UserCouponsListGetRequest(String CouponsStatus, String page_no,
			String page_size) {
		this.CouponsStatus = CouponsStatus;
		this.page_no = page_no;
		this.page_size = page_size;
	}

	public void AddFiles(String name, File file) {
		// A file added under a name already present replaces the earlier one.
		files.put(name, file);
	}

	public String getCouponsStatus() {
		return CouponsStatus;
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getPage_no() {
		return page_no;
	}

	public String getPage_size() {
		return page_size;
	}

	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// Only non-null values are sent. For example, new UserCouponsListGetRequest(null, "2",
		// "10").getValue() yields just page_no=2 and page_size=10, with no CouponsStatus key.
		if (this.CouponsStatus != null) {
			map.put("CouponsStatus", this.CouponsStatus.toString());
		}
		if (this.page_no != null) {
			map.put("page_no", this.page_no.toString());
		}
		if (this.page_size != null) {
			map.put("page_size", this.page_size.toString());
		}
		return map;
	}

	public String method() {
		return METHOD;
	}

	public void setCouponsStatus(String CouponsStatus) {
		this.CouponsStatus = CouponsStatus;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}
}
