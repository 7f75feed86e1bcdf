/*
 * Carries a contact-detail update. Six optional String fields, set through the six-argument
 * constructor or the setters, are copied by getValue into a new map that skips any null field.
 * method returns the fixed name in METHOD, and getFile returns the attached-file map. A request on
 * which only some setters were called yields a map with just those keys.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TeamUpContactUpdateRequest implements RequestInterface<TeamUpContactUpdateResponse> {
	private String QQContact;
	private String EmailContact;
	private String WxContact;
	private String MobileContact;
	private String UserSex;
	private String UserAge;
	private final static String METHOD = "API.TeamUp.TeamUpContactUpdate";
	private HashMap<String,File> files = new HashMap<String,File>();
	public TeamUpContactUpdateRequest(){
	}
	/**
	 * Arguments are taken by position and all are Strings, so swapping two, such as sex and age,
	 * still compiles but fills the wrong fields.
	 */
	public TeamUpContactUpdateRequest(String qQContact,String emailContact,String wxContact,String mobileContact,String userSex,String userAge){
		this.QQContact = qQContact;
		this.EmailContact = emailContact;
		this.WxContact = wxContact;
		this.MobileContact = mobileContact;
		this.UserSex = userSex;
		this.UserAge = userAge;
	}
	/**
	 * A repeated key replaces the earlier file.
	 */
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	public String getEmailContact(){
		return EmailContact;
	}
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	public String getMobileContact(){
		return MobileContact;
	}
	public String getQQContact(){
		return QQContact;
	}
	public String getUserAge(){
		return UserAge;
	}
	public String getUserSex(){
		return UserSex;
	}
	/**
	 * Key names match the field names. For example, with QQContact "123", UserAge "30" and the
	 * rest null, the result is {QQContact=123, UserAge=30}. Sex and age are put as Strings here,
	 * unlike the int fields of TeamUpUser.
	 */
	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if(this.QQContact != null){
			map.put("QQContact", this.QQContact.toString());
		}
		if(this.EmailContact != null){
			map.put("EmailContact", this.EmailContact.toString());
		}
		if(this.WxContact != null){
			map.put("WxContact", this.WxContact.toString());
		}
		if(this.MobileContact != null){
			map.put("MobileContact", this.MobileContact.toString());
		}
		if(this.UserSex != null){
			map.put("UserSex", this.UserSex.toString());
		}
		if(this.UserAge != null){
			map.put("UserAge", this.UserAge.toString());
		}
		return map;
	}
	public String getWxContact(){
		return WxContact;
	}
	@Override
	public String method() {
		return METHOD;
	}
	public void setEmailContact(String emailContact){
		this.EmailContact = emailContact;
	}
	public void setMobileContact(String mobileContact){
		this.MobileContact = mobileContact;
	}
	public void setQQContact(String qQContact){
		this.QQContact = qQContact;
	}
	public void setUserAge(String userAge){
		this.UserAge = userAge;
	}
	public void setUserSex(String userSex){
		this.UserSex = userSex;
	}
	public void setWxContact(String wxContact){
		this.WxContact = wxContact;
	}
}
