/*
 * Describes a call to API.User.UsersGet, typed to UsersGetResponse, with three optional search
 * strings and two paging strings. The constructor or the setters fill the fields, and getValue
 * emits only the non-null ones in a new map. getFile returns the same map that AddFiles writes to.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class UsersGetRequest implements RequestInterface<UsersGetResponse> {

	private static final String METHOD = "API.User.UsersGet";

	private String Mobile;

	private String Nick;

	private String Email;

	/**
	 * Paging is held as text with no parsing or bounds check, so a value like "abc" passes through
	 * as it is.
	 */
	private String page_no;

	private String page_size;

	private HashMap<String, File> files = new HashMap<String, File>();

	public UsersGetRequest() {

	}

	public UsersGetRequest(String Mobile, String Nick, String Email,
			String page_no, String page_size) {

		this.Mobile = Mobile;

		this.Nick = Nick;

		this.Email = Email;

		this.page_no = page_no;

		this.page_size = page_size;

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public String getEmail() {
		return this.Email;
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getMobile() {
		return this.Mobile;
	}

	public String getNick() {
		return this.Nick;
	}

	public String getPage_no() {
		return this.page_no;
	}

	public String getPage_size() {
		return this.page_size;
	}

	/**
	 * For example, Mobile="x" with every other field null gives the one-entry map {Mobile=x}. With
	 * all fields null the map is empty.
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (Mobile != null)
			value.put("Mobile", Mobile.toString());
		if (Nick != null)
			value.put("Nick", Nick.toString());
		if (Email != null)
			value.put("Email", Email.toString());
		if (page_no != null)
			value.put("page_no", page_no.toString());
		if (page_size != null)
			value.put("page_size", page_size.toString());
		return value;
	}

	public String method() {
		return METHOD;
	}

	public void setEmail(String Email) {
		this.Email = Email;
	}

	public void setMobile(String Mobile) {
		this.Mobile = Mobile;
	}

	public void setNick(String Nick) {
		this.Nick = Nick;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	
}
