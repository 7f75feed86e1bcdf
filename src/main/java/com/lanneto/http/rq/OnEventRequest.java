/*
 * Gathers the parameters of one event report under the method name "API.Stat.OnEvent", with
 * OnEventResponse as its paired response type. Values are set through the four-argument
 * constructor or the setters, and getValue reads them when called, so it reflects the fields as
 * they stand at that moment.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class OnEventRequest implements RequestInterface<OnEventResponse>{

	/**
	 * 事件类型
	 */
	private String EventCode;
	
	/**
	 * APP应用ID
	 */
	private String APID;

	/**
	 * 跟踪ID
	 */
	private String TraceID;
	
	/**
	 * 关键参数
	 */
	private String KeyParaments;
	
	public OnEventRequest() {
		super();
	}

	/**
	 * Arguments run APID, event code, trace ID, key parameters, which is not the order the fields
	 * are declared in.
	 */
	public OnEventRequest(String aPID, String eventCode, String traceID, String keyParaments)
	{
		this.APID = aPID;
		this.EventCode = eventCode;
		this.TraceID = traceID;
		this.KeyParaments = keyParaments;
	}
	
	public String getAPID() {
		return APID;
	}

	public String getEventCode() {
		return EventCode;
	}

	/**
	 * 待上传文件的参数名称
	 */
	private HashMap<String,File> files = new HashMap<String, File>();
	
	/**
	 * Adding a second file under a key already present replaces the first, as HashMap.put does.
	 */
	public void AddFiles(String key,File file)
	{
		files.put(key,file);
	}
	
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	
	public String getKeyParaments() {
		return KeyParaments;
	}

	public String getTraceID() {
		return TraceID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built on each call and null fields are left out, so a request with only
		// APID set yields one entry, keyed "APID".
		HashMap<String,Object> map = new HashMap<String, Object>();
		if(APID != null) map.put("APID",APID.toString());
		if(EventCode != null) map.put("EventCode",EventCode.toString());
		if(TraceID != null) map.put("TraceID",TraceID.toString());
		if(KeyParaments != null) map.put("KeyParaments",KeyParaments.toString());
		return map;
	}
	
	private static final String METHOD = "API.Stat.OnEvent";
	@Override
	public String method() {
		return METHOD;
	}
	public void setAPID(String aPID) {
		APID = aPID;
	}

	public void setEventCode(String eventCode) {
		EventCode = eventCode;
	}

	public void setKeyParaments(String keyParaments) {
		KeyParaments = keyParaments;
	}

	public void setTraceID(String traceID) {
		TraceID = traceID;
	}
}
