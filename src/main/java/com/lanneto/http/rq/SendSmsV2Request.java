/*
 * Describes a text-message send call with a message type, a mobile number and a source IP, all
 * optional strings. method(), getValue() and getFile() expose the API name, the parameter map and
 * the attachment map. The response type is SendSmsV2Response.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class SendSmsV2Request implements RequestInterface<SendSmsV2Response> {
	/** API名称 **/
	private static final String METHOD = "API.Platform.SendSmsV2";

	/** 短信类型 **/
	private String msgType;

	/** 手机号码 **/
	private String Mobile;

	/** 来源IP **/
	private String FromIP;

	@Override
	public HashMap<String, File> getFile() {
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
		// A repeated key replaces the earlier file.
		files.put(key, file);
	}

	public SendSmsV2Request() {
		super();
	}

	public SendSmsV2Request(String msgType, String mobile, String fromIP) {
		super();
		this.msgType = msgType;
		this.Mobile = mobile;
		this.FromIP = fromIP;
	}

	public String getFromIP() {
		return FromIP;
	}

	public void setFromIP(String fromIP) {
		FromIP = fromIP;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// A new map is built on each call, holding only non-null fields. With msgType and Mobile
		// set and FromIP null, it has just those two keys.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (msgType != null) {
			map.put("msgType", msgType.toString());
		}
		if (Mobile != null) {
			map.put("Mobile", Mobile.toString());
		}
		if (FromIP != null) {
			map.put("FromIP", FromIP.toString());
		}
		return map;
	}
}
