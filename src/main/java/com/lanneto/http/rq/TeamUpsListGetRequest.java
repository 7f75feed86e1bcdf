/*
 * Describes a filtered, paged list query over teamups with eight optional String filters, sent
 * under the call name in METHOD and answered by TeamUpsListGetResponse. The filters can be set by
 * the eight-argument constructor or one at a time by setters. getValue then reads the current
 * values and emits only the non-null ones. Nothing is parsed or validated here, so values such as
 * page_no are put into the map exactly as given.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TeamUpsListGetRequest implements RequestInterface<TeamUpsListGetResponse> {
	private String FromAddr;
	private String DestinationID;
	private String TeamupTags;
	private String page_no;
	private String page_size;
	private String OrderField;
	private String GoOff;
	private String TeamupID;
	private final static String METHOD = "API.TeamUp.TeamUpsListGet";
	private HashMap<String,File> files = new HashMap<String,File>();
	public TeamUpsListGetRequest(){
	}
	
	/**
	 * All eight parameters are Strings in the order FromAddr, DestinationID, TeamupTags, page_no,
	 * page_size, OrderField, GoOff, TeamupID. A swapped pair still compiles, and passing null for
	 * a filter leaves it out of getValue.
	 */
	public TeamUpsListGetRequest(String fromAddr,String destinationID,String teamupTags,String page_no,String page_size,String orderField,String goOff,String teamupID){
		this.FromAddr = fromAddr;
		this.DestinationID = destinationID;
		this.TeamupTags = teamupTags;
		this.page_no = page_no;
		this.page_size = page_size;
		this.OrderField = orderField;
		this.GoOff = goOff;
		this.TeamupID = teamupID;
	}
	/**
	 * A repeated key replaces the earlier file.
	 */
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	public String getDestinationID(){
		return DestinationID;
	}
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	public String getFromAddr(){
		return FromAddr;
	}
	public String getGoOff(){
		return GoOff;
	}
	public String getOrderField(){
		return OrderField;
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
	public String getTeamupTags(){
		return TeamupTags;
	}
	/**
	 * For example, a request with only page_no "1", page_size "20" and TeamupTags set yields a
	 * three-entry map with those keys. The other five are absent because each check skips a null
	 * field. An empty string is not null, so it is included.
	 */
	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(this.FromAddr != null){
			map.put("FromAddr", this.FromAddr.toString());
		}
		if(this.DestinationID != null){
			map.put("DestinationID", this.DestinationID.toString());
		}
		if(this.TeamupTags != null){
			map.put("TeamupTags", this.TeamupTags.toString());
		}
		if(this.page_no != null){
			map.put("page_no", this.page_no.toString());
		}
		if(this.page_size != null){
			map.put("page_size", this.page_size.toString());
		}
		if(this.OrderField != null){
			map.put("OrderField", this.OrderField.toString());
		}
		if(this.GoOff != null){
			map.put("GoOff", this.GoOff.toString());
		}
		if(this.TeamupID != null){
			map.put("TeamupID", this.TeamupID.toString());
		}
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setDestinationID(String destinationID){
		this.DestinationID = destinationID;
	}
	public void setFromAddr(String fromAddr){
		this.FromAddr = fromAddr;
	}
	public void setGoOff(String goOff){
		this.GoOff = goOff;
	}
	public void setOrderField(String orderField){
		this.OrderField = orderField;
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
	public void setTeamupTags(String teamupTags){
		this.TeamupTags = teamupTags;
	}
}
