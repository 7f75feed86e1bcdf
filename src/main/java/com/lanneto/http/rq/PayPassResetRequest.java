/*
 * Carries a new and a current payment password under "API.User.PayPassReset", paired with
 * PayPassResetResponse. Its layout matches PasswordResetRequest; only the method name and response
 * type differ.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class PayPassResetRequest implements RequestInterface<PayPassResetResponse>{

	/**
	 * 新密码
	 */
	private String NewPassword;
	/**
	 * 当前密码
	 */
	private String CurrentPassword;
	
	public PayPassResetRequest() {
		super();
	}

	/**
	 * The new password is the first argument and the current one the second.
	 */
	public PayPassResetRequest(String newPassword, String currentPassword) {
		super();
		NewPassword = newPassword;
		CurrentPassword = currentPassword;
	}

	/**
	 * 待上传文件的参数名称
	 */
	private HashMap<String,File> files = new HashMap<String, File>();
	
	public void AddFiles(String key,File file)
	{
		files.put(key,file);
	}
	
	public String getCurrentPassword() {
		return CurrentPassword;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	
	public String getNewPassword() {
		return NewPassword;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String,Object> map = new HashMap<String, Object>();
		// Each password is put in under its field name only when non-null, so with both null the
		// map is empty.
		if(NewPassword != null) map.put("NewPassword",NewPassword.toString());
		if(CurrentPassword != null) map.put("CurrentPassword",CurrentPassword.toString());
		return map;
	}
	
	private static final String METHOD = "API.User.PayPassReset";
	@Override
	public String method() {
		return METHOD;
	}
	
	public void setCurrentPassword(String currentPassword) {
		CurrentPassword = currentPassword;
	}
	public void setNewPassword(String newPassword) {
		NewPassword = newPassword;
	}
}
