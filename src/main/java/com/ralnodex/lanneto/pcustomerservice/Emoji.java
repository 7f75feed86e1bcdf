/*
 * Entry in the emoji picker holding a drawable id, the text code inserted into messages and a
 * drawable name; padding entries leave id 0 and code null.
 */
package com.ralnodex.lanneto.pcustomerservice;

public class Emoji {
	private int resId;// 资源Id
	private String code;// code
	private String name;// 名字

	/** 获取资源Id */
	public int getResId() {
		return resId;
	}

	/** 设置资源Id */
	public void setResId(int resId) {
		this.resId = resId;
	}

	/** 设置code */
	public void setCode(String code) {
		this.code = code;
	}

	/** 获取资源Code */
	public String getCode() {
		return code;
	}

	/** 设置资源名称 */
	public void setName(String name) {
		this.name = name;
	}
}
