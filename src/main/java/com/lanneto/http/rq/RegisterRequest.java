/*
 * Describes a user registration call. Seven optional strings, from the mobile number and password
 * to a verification code and source IP, are set by the constructor or the setters. method(),
 * getValue() and getFile() then expose the API name, the parameter map and the attachment map. The
 * response type is RegisterResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class RegisterRequest implements RequestInterface<RegisterResponse> {
	/** API名称 **/
	private static final String METHOD = "API.User.Register";

	/** 手机号 **/
	private String Mobile;

	/** 密码 **/
	private String PassWord;
	/** 用户昵称 **/
	private String CustomNick;

	/** 注册来源 **/
	private String ChannelID;

	/** 子渠道 **/
	private String SubChannelID;

	/** 来源IP **/
	private String FromIP;

	/** 验证码 **/
	private String IdentifyingCode;

	@Override
	public HashMap<String, File> getFile() {
		// The files field is declared further down, but instance field initializers run before any
		// constructor body, so the map is already set here. The live map itself is returned, not a
		// copy.
		return this.files;
	}

	@Override
	public String method() {
		return METHOD;
	}

	/** 文件 **/
	private HashMap<String, File> files = new HashMap<String, File>();

	/** 添加文件 **/
	public void AddFiles(String key, File file) {
		// Adding under a key that is already present keeps only the last file.
		files.put(key, file);
	}

	public RegisterRequest() {
		super();
	}

	public RegisterRequest(String mobile, String passWord, String customNick,
			String channelID, String subChannelID, String fromIP,
			String identifyingCode) {
		super();
		this.Mobile = mobile;
		this.PassWord = passWord;
		this.CustomNick = customNick;
		this.ChannelID = channelID;
		this.SubChannelID = subChannelID;
		this.FromIP = fromIP;
		this.IdentifyingCode = identifyingCode;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built on each call, holding only the non-null fields under keys spelled
		// exactly like the field names. For example, with Mobile, PassWord and IdentifyingCode set
		// and the rest null, it has exactly those three keys.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (Mobile != null) {
			map.put("Mobile", Mobile.toString());
		}
		if (PassWord != null) {
			map.put("PassWord", PassWord.toString());
		}
		if (CustomNick != null) {
			map.put("CustomNick", CustomNick.toString());
		}
		// A value that is set but empty is not null, so it is still put.
		if (ChannelID != null) {
			map.put("ChannelID", ChannelID.toString());
		}
		if (SubChannelID != null) {
			map.put("SubChannelID", SubChannelID.toString());
		}
		if (FromIP != null) {
			map.put("FromIP", FromIP.toString());
		}
		if (IdentifyingCode != null) {
			map.put("IdentifyingCode", IdentifyingCode.toString());
		}
		return map;
	}

	public String getChannelID() {
		return ChannelID;
	}

	public String getCustomNick() {
		return CustomNick;
	}

	public String getFromIP() {
		return FromIP;
	}

	public String getIdentifyingCode() {
		return IdentifyingCode;
	}

	public String getMobile() {
		return Mobile;
	}

	public String getPassWord() {
		return PassWord;
	}

	public String getSubChannelID() {
		return SubChannelID;
	}

	public void setChannelID(String channelID) {
		ChannelID = channelID;
	}

	public void setCustomNick(String customNick) {
		CustomNick = customNick;
	}

	public void setFromIP(String fromIP) {
		FromIP = fromIP;
	}

	public void setIdentifyingCode(String identifyingCode) {
		IdentifyingCode = identifyingCode;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public void setPassWord(String passWord) {
		PassWord = passWord;
	}

	public void setSubChannelID(String subChannelID) {
		SubChannelID = subChannelID;
	}
}
