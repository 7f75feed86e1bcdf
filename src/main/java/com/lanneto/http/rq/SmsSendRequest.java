/*
 * Describes one SMS send call. The template code, replacement values, mobile number and source IP
 * are held as strings, and only the non-null ones go into the parameter map from getValue. That
 * map is read together with method and getFile through RequestInterface, typed to SmsSendResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class SmsSendRequest implements RequestInterface<SmsSendResponse> {
	private static final String METHOD="API.Platform.SmsSend";
	private String TempCode;//模板编号
	private String SmsContext;//值替换
	private String Mobile;//手机号
	private String FromIP;//请求IP
	/**
	 * Filled only through AddFiles; getFile returns this same map rather than a copy.
	 */
	private HashMap<String, File> files=new HashMap<String, File>();
	public SmsSendRequest(){}
	public SmsSendRequest(String TempCode,String SmsContext,String Mobile,String FromIP)
	{
		this.TempCode=TempCode;
		this.SmsContext=SmsContext;
		this.Mobile=Mobile;
		this.FromIP=FromIP;
	}
	
	public void AddFiles(String name, File file) {
		files.put(name, file);
		
	}

	@Override
	public HashMap<String, File> getFile() {
		
		return files;
	}

	
	
	public String getFromIP() {
		return FromIP;
	}

	public String getMobile() {
		return Mobile;
	}

	public String getSmsContext() {
		return SmsContext;
	}

	public String getTempCode() {
		return TempCode;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Built fresh on each call; with Mobile and TempCode set and the other two null, the map
		// holds exactly those two keys.
		HashMap<String, Object> map=new HashMap<String, Object>();
		if(TempCode!=null)
		{
			map.put("TempCode", TempCode.toString());
		}
		if(SmsContext!=null)
		{
			map.put("SmsContext", SmsContext.toString());
		}
		if(Mobile!=null)
		{
			map.put("Mobile", Mobile.toString());
		}
		if(FromIP!=null)
		{
			map.put("FromIP", FromIP.toString());
		}
		
		
		return map;
	}

	@Override
	public String method() {
		
		return METHOD;
	}

	
	public void setFromIP(String fromIP) {
		FromIP = fromIP;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setSmsContext(String smsContext) {
		SmsContext = smsContext;
	}

	public void setTempCode(String tempCode) {
		TempCode = tempCode;
	}

}
