/*
 * Gathers three optional string parameters for the API method in METHOD. The fields are filled by
 * the constructor or the setters. getValue copies each non-null one into a map keyed by its field
 * name, and getFile exposes files added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class CompulsoryPasswordRequest implements RequestInterface<CompulsoryPasswordResponse> {

	private static final String METHOD = "API.User.CompulsoryPassword";
	private String PasswordType;
	/**
	 * 新密码
	 */
	private String NewPassword;
	/**
	 * 手机号
	 */
	private String Mobile;
	/**
	 * getFile returns this very instance, so files added by later AddFiles calls still show in it.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

	public CompulsoryPasswordRequest() {
	}

	public CompulsoryPasswordRequest(String PasswordType, String NewPassword, String Mobile) {
		this.PasswordType = PasswordType;
		this.NewPassword = NewPassword;
		this.Mobile = Mobile;
	}

	public void AddFiles(String fileName, File file) {
		// A repeated name overwrites, so the second file under that name replaces the first.
		files.put(fileName, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getMobile() {
		return Mobile;
	}

	public String getNewPassword() {
		return NewPassword;
	}

	public String getPasswordType() {
		return PasswordType;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built on each call. Null fields are left out, so a request with nothing set
		// yields an empty map.
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (PasswordType != null) {
			value.put("PasswordType", PasswordType.toString());
		}
		if (NewPassword != null) {
			value.put("NewPassword", NewPassword.toString());
		}
		if (Mobile != null) {
			value.put("Mobile", Mobile.toString());
		}
		return value;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setNewPassword(String newPassword) {
		NewPassword = newPassword;
	}

	public void setPasswordType(String passwordType) {
		PasswordType = passwordType;
	}
}
