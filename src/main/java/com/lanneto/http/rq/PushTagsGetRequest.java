/*
 * Collects device brand, model, system version and a location string as parameters for the
 * API.Platform.PushTagsGet call, paired with PushTagsGetResponse. Each value is optional, and
 * getValue sends only those that are set. The files map is filled by AddFiles and returned as is
 * by getFile.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PushTagsGetRequest  implements
		RequestInterface<PushTagsGetResponse>{
	private static final String METHOD= "API.Platform.PushTagsGet";
	/** 手机品牌 */
	private String Brand;
	/** 机型 */
	private String Model;
	/** 系统版本 */
	private String SysVer;
	/** 经纬度 */
	private String LanLat;
	
	/**
	 * A second file under the same key replaces the first.
	 */
	public void AddFiles(String key,File file)
	{
		this.files.put(key, file);
	}
	private HashMap<String,File> files = new HashMap<String,File>();
	public PushTagsGetRequest() {}
	

	/**
	 * Arguments come in the order Brand, Model, SysVer, LanLat. All are strings, so swapping two
	 * of them still compiles.
	 */
	public PushTagsGetRequest( String Brand,  String Model,  String SysVer,  String LanLat) {
		this.Brand = Brand;
		this.Model = Model;
		this.SysVer = SysVer;
		this.LanLat = LanLat;
	}
	
	
	/** 手机品牌 */
	public String getBrand() {
		return Brand;
	}
	@Override
	public HashMap<String,File> getFile()
	{
		return files;
	}
	/** 经纬度 */
	public String getLanLat() {
		return LanLat;
	}
	/** 机型 */
	public String getModel() {
		return Model;
	}
	/** 系统版本 */
	public String getSysVer() {
		return SysVer;
	}
	@Override
	public HashMap<String, Object> getValue() {
		// Only non-null fields are added. For example, setting just Brand and SysVer gives a
		// two-entry map with no Model or LanLat key.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(Brand!=null)
		{
			map.put("Brand",Brand.toString());
		};
		if(Model!=null)
		{
			map.put("Model",Model.toString());
		};
		if(SysVer!=null)
		{
			map.put("SysVer",SysVer.toString());
		};
		if(LanLat!=null)
		{
			map.put("LanLat",LanLat.toString());
		};
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	/** 手机品牌 */
	public void setBrand(String Brand) {
		this.Brand = Brand;
	}
	/** 经纬度 */
	public void setLanLat(String LanLat) {
		this.LanLat = LanLat;
	}
	/** 机型 */
	public void setModel(String Model) {
		this.Model = Model;
	}
	/** 系统版本 */
	public void setSysVer(String SysVer) {
		this.SysVer = SysVer;
	}

	

}
