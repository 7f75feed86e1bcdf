/*
 * Builds parameters for the API.Refunds.BuyerActionButtonGet call from a single RefundID String.
 * getValue returns a fresh map that holds it under RefundID when it is non-null, and getFile
 * returns the map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyerActionButtonGetRequest implements RequestInterface<BuyerActionButtonGetResponse> {
	private static final String METHOD = "API.Refunds.BuyerActionButtonGet";

	private HashMap<String, File> files = new HashMap<String, File>();// 文件集

	/**
	* 退款单号
	*/
	private String RefundID;

	/**
	 * 构造无参数方法
	 */
	public BuyerActionButtonGetRequest() {
		super();
	}

	/**
	 * 构造初始化参数方法
	 */
	public BuyerActionButtonGetRequest(String RefundID) {
		this.RefundID = RefundID;
	}

	/**
	 * 实现接口,返回当前类当前请求方法名
	 */
	public String method() {
		return METHOD;
	}

	/**
	 * 实现接口,返回请求中的参数
	 */
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		// If RefundID is null, getValue returns an empty map rather than failing.
		if(RefundID != null){
			map.put("RefundID", RefundID.toString());
		}
		return map;
	}

	/**
	 * 实现接口，返回请求中的文件索引文件名
	 */
	public HashMap<String, File> getFile() {
		// Returns the instance's own map, not a copy.
		return files;
	}

	/** 添加文件数据 */
	public void AddFiles(String name, File value) {
		files.put(name, value);
	}
	/**
	 * 返回退款单号
	 */
	public String getRefundID() {
		return RefundID;
	}

	/**
	 * 修改退款单号
	 */
	public void setRefundID(String RefundID) {
		this.RefundID = RefundID;
	}

}
