/*
 * Describes a paged comment-list call whose typed response is TeamUpCommentsListGetResponse. The
 * three String fields, set by constructor or setters, become map entries in getValue, and method
 * returns the fixed name in METHOD.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TeamUpCommentsListGetRequest implements RequestInterface<TeamUpCommentsListGetResponse> {
	private String TeamupID;
	private String page_no;
	private String page_size;
	private final static String METHOD = "API.TeamUp.TeamUpCommentsListGet";
	private HashMap<String,File> files = new HashMap<String,File>();
	public TeamUpCommentsListGetRequest(){
	}
	public TeamUpCommentsListGetRequest(String teamupID,String page_no,String page_size){
		this.TeamupID = teamupID;
		this.page_no = page_no;
		this.page_size = page_size;
	}
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	public String getPage_no(){
		return page_no;
	}
	public String getPage_size(){
		return page_size;
	}
	public String getTeamupID(){
		return TeamupID;
	}
	/**
	 * Builds a new map on each call and leaves out a null field rather than putting it as null.
	 * For example, with TeamupID "7", page_no "2" and page_size null, the map is {TeamupID=7,
	 * page_no=2}. Page values are passed as Strings with no parsing or range check.
	 */
	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(this.TeamupID != null){
			map.put("TeamupID", this.TeamupID.toString());
		}
		if(this.page_no != null){
			map.put("page_no", this.page_no.toString());
		}
		if(this.page_size != null){
			map.put("page_size", this.page_size.toString());
		}
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setPage_no(String page_no){
		this.page_no = page_no;
	}
	public void setPage_size(String page_size){
		this.page_size = page_size;
	}
	public void setTeamupID(String teamupID){
		this.TeamupID = teamupID;
	}
}
