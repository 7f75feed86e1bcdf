/*
 * Adds a strategy post under "API.Strategy.PlansAdd", paired with PlansAddResponse. Six string
 * parameters go through getValue. An optional picture file goes through getFile under the key
 * "Pics". The file is kept in its own field and merged into the files map only when getFile runs,
 * so setPics can be called any time before that.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PlansAddRequest implements RequestInterface<PlansAddResponse>{

	/**
	 * 攻略配图，作为文件参数"Pics"上传
	 */
	private File Pics;
	/**
	 * 攻略类型
	 */
	private String PlanType;
	/**
	 * 收藏项的实体ID
	 */
	private String TargetID;
	private String FullValue;
	/**
	 * 攻略内容
	 */
	private String PlanContext;
	private String DetailsValue;
	private String PlanIP;
	
	public PlansAddRequest() {
		super();
	}

	/**
	 * Seven arguments in fixed order, file first; a null string leaves its key out of getValue,
	 * and a null file adds no "Pics" entry.
	 */
	public PlansAddRequest(File pics, String planType, String targetID,
			String fullValue, String planContext, String detailsValue,
			String planIP) {
		super();
		Pics = pics;
		PlanType = planType;
		TargetID = targetID;
		FullValue = fullValue;
		PlanContext = planContext;
		DetailsValue = detailsValue;
		PlanIP = planIP;
	}

	/**
	 * 待上传文件的参数名称
	 */
	private HashMap<String,File> files = new HashMap<String, File>();
	
	public void AddFiles(String key,File file)
	{
		files.put(key,file);
	}
	
	public String getDetailsValue() {
		return DetailsValue;
	}

	@Override
	public HashMap<String, File> getFile() {
		// Writes into the request's own files map, so a non-null Pics field replaces any file
		// added earlier with AddFiles under "Pics"; repeated calls put the same entry again.
		if(Pics != null) {files.put("Pics", Pics);}
		return files;
	}
	
	public String getFullValue() {
		return FullValue;
	}

	public File getPics() {
		return Pics;
	}

	public String getPlanContext() {
		return PlanContext;
	}

	public String getPlanIP() {
		return PlanIP;
	}

	public String getPlanType() {
		return PlanType;
	}

	public String getTargetID() {
		return TargetID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Type, target ID and FullValue are strings here though Plan holds them as ints; no
		// conversion or check is done.
		HashMap<String,Object> map = new HashMap<String, Object>();
		if(PlanType != null) map.put("PlanType",PlanType.toString());
		if(TargetID != null) map.put("TargetID",TargetID.toString());
		if(FullValue != null) map.put("FullValue",FullValue.toString());
		if(PlanContext != null) map.put("PlanContext",PlanContext.toString());
		if(DetailsValue != null) map.put("DetailsValue",DetailsValue.toString());
		if(PlanIP != null) map.put("PlanIP",PlanIP.toString());
		return map;
	}
	
	private static final String METHOD = "API.Strategy.PlansAdd";
	@Override
	public String method() {
		return METHOD;
	}

	public void setDetailsValue(String detailsValue) {
		DetailsValue = detailsValue;
	}

	public void setFullValue(String fullValue) {
		FullValue = fullValue;
	}

	public void setPics(File pics) {
		Pics = pics;
	}

	public void setPlanContext(String planContext) {
		PlanContext = planContext;
	}

	public void setPlanIP(String planIP) {
		PlanIP = planIP;
	}

	public void setPlanType(String planType) {
		PlanType = planType;
	}

	public void setTargetID(String targetID) {
		TargetID = targetID;
	}
}
