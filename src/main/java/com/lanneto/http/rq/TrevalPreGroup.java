/*
 * Serializable holder of four String fields, each with a plain getter and setter and no checks;
 * all four start as null, and LanLat keeps its coordinates as one unparsed String.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class TrevalPreGroup implements Serializable{

	/**
	 * 分组名称
	 */
	private String GroupName;
	public String getGroupName(){
		return GroupName;
	}
	
	public void setGroupName(String GroupName){
		this.GroupName = GroupName;
	}
	
	/**
	 * 经纬度（采用百度经纬度格式）
	 */
	private String LanLat;
	public String getLanLat(){
		return LanLat;
	}
	
	public void setLanLat(String LanLat){
		this.LanLat = LanLat;
	}
	
	/**
	 * 同程日历预览ID
	 */
	private String PreID;
	public String getPreID(){
		return PreID;
	}
	
	public void setPreID(String PreID){
		this.PreID = PreID;
	}
	
	/**
	 * 地址/地点
	 */
	private String SpotName;
	public String getSpotName(){
		return SpotName;
	}
	
	public void setSpotName(String SpotName){
		this.SpotName = SpotName;
	}
	

}
