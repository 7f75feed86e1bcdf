/*
 * Collects the three third-party login strings, set through the constructor or setters, and turns
 * them into call parameters: getValue builds a fresh map of the non-null ones keyed by field name,
 * method names the call, and AddFiles fills the attachment map that getFile returns as the same
 * live object.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ThirdPartyLoginRequest implements RequestInterface<ThirdPartyLoginResponse>{
	private static final String METHOD = "API.User.ThirdPartyLogin";
	
	private String ThirdPartyName;	
	private String PushDeviceID;	
	private String ThirdPartyUserID;	
	
	private HashMap<String, File> files = new HashMap<String, File>();
	
	public ThirdPartyLoginRequest(){
	}
 
	/**
	 * Arguments run name, user ID, device ID, unlike the field order; swapping the last two still
	 * compiles.
	 */
	public ThirdPartyLoginRequest(
			String ThirdPartyName,
			String ThirdPartyUserID,
			String PushDeviceID){

		this.ThirdPartyName = ThirdPartyName;
		this.ThirdPartyUserID = ThirdPartyUserID;
		this.PushDeviceID = PushDeviceID;
		
	}
	
	public void AddFiles(String name,File file){
		files.put(name, file);
	}
	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getPushDeviceID() {
		return PushDeviceID;
	}
	public String getThirdPartyName() {
		return ThirdPartyName;
	}
	public String getThirdPartyUserID() {
		return ThirdPartyUserID;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Null fields are left out and empty strings are kept: with only ThirdPartyName set, the
		// map has one entry.
		HashMap<String, Object> value  = new HashMap<String, Object>();
		if(this.ThirdPartyName != null) value.put("ThirdPartyName", this.ThirdPartyName.toString());
		if(this.ThirdPartyUserID != null) value.put("ThirdPartyUserID", this.ThirdPartyUserID.toString());
		if(this.PushDeviceID != null) value.put("PushDeviceID", this.PushDeviceID.toString());
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setPushDeviceID(String PushDeviceID) {
		this.PushDeviceID = PushDeviceID;
	}
	public void setThirdPartyName(String ThirdPartyName) {
		this.ThirdPartyName = ThirdPartyName;
	}
	public void setThirdPartyUserID(String ThirdPartyUserID) {
		this.ThirdPartyUserID = ThirdPartyUserID;
	}
}
