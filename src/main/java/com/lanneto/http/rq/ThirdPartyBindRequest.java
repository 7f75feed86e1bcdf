/*
 * Describes a call that binds an outside account. It uses the User method name in METHOD rather
 * than a TeamUp one and is answered by ThirdPartyBindResponse. Four String fields, set by
 * constructor or setters, feed getValue, which builds a new map of only the non-null ones. getFile
 * returns the same map that AddFiles writes into.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ThirdPartyBindRequest implements RequestInterface<ThirdPartyBindResponse> {
	private String ThirdPartyName;
	private String ThirdPartyUserID;
	private String ThirdPartyNick;
	private String ThirdPartyFaceUrl;
	private final static String METHOD = "API.User.ThirdPartyBind";
	private HashMap<String,File> files = new HashMap<String,File>();
	public ThirdPartyBindRequest(){
	}
	/**
	 * All four arguments are Strings in the order name, user ID, nick, face URL, so a swapped pair
	 * still compiles.
	 */
	public ThirdPartyBindRequest(String thirdPartyName,String thirdPartyUserID,String thirdPartyNick,String thirdPartyFaceUrl){
		this.ThirdPartyName = thirdPartyName;
		this.ThirdPartyUserID = thirdPartyUserID;
		this.ThirdPartyNick = thirdPartyNick;
		this.ThirdPartyFaceUrl = thirdPartyFaceUrl;
	}
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	/**
	 * Returns the live map, not a copy, so changes made through it show up in this request.
	 */
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	public String getThirdPartyFaceUrl(){
		return ThirdPartyFaceUrl;
	}
	public String getThirdPartyName(){
		return ThirdPartyName;
	}
	public String getThirdPartyNick(){
		return ThirdPartyNick;
	}
	public String getThirdPartyUserID(){
		return ThirdPartyUserID;
	}
	/**
	 * For example, with ThirdPartyName "x" and ThirdPartyUserID "u1" set and the rest null, the
	 * map is {ThirdPartyName=x, ThirdPartyUserID=u1}.
	 */
	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(this.ThirdPartyName != null){
			map.put("ThirdPartyName", this.ThirdPartyName.toString());
		}
		if(this.ThirdPartyUserID != null){
			map.put("ThirdPartyUserID", this.ThirdPartyUserID.toString());
		}
		if(this.ThirdPartyNick != null){
			map.put("ThirdPartyNick", this.ThirdPartyNick.toString());
		}
		if(this.ThirdPartyFaceUrl != null){
			map.put("ThirdPartyFaceUrl", this.ThirdPartyFaceUrl.toString());
		}
		return map;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setThirdPartyFaceUrl(String thirdPartyFaceUrl){
		this.ThirdPartyFaceUrl = thirdPartyFaceUrl;
	}
	public void setThirdPartyName(String thirdPartyName){
		this.ThirdPartyName = thirdPartyName;
	}
	public void setThirdPartyNick(String thirdPartyNick){
		this.ThirdPartyNick = thirdPartyNick;
	}
	public void setThirdPartyUserID(String thirdPartyUserID){
		this.ThirdPartyUserID = thirdPartyUserID;
	}
}
