/*
 * Builds parameters for the API.Trades.BuyCarTieRemove call from a key and a tieID held as
 * Strings. getValue maps each non-null value under its own name in a fresh map, and getFile
 * returns the map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarTieRemoveRequest implements RequestInterface<BuyCarTieRemoveResponse> {
	private static final String METHOD = "API.Trades.BuyCarTieRemove";

	private HashMap<String, File> files = new HashMap<String, File>();// 文件集

	/**
	* 商品唯一编号
	*/
	private String key;

	/**
	* 赠品ID
	*/
	private String tieID;

	/**
	 * 构造无参数方法
	 */
	public BuyCarTieRemoveRequest() {
		super();
	}

	/**
	 * 构造初始化参数方法
	 */
	public BuyCarTieRemoveRequest(String key, String tieID) {
		this.key = key;
		this.tieID = tieID;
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
		// The two checks are independent, so a request with neither field set yields an empty map.
		if(key != null){
			map.put("key", key.toString());
		}
		if(tieID != null){
			map.put("tieID", tieID.toString());
		}
		return map;
	}

	/**
	 * 实现接口，返回请求中的文件索引文件名
	 */
	public HashMap<String, File> getFile() {
		return files;
	}

	/** 添加文件数据 */
	public void AddFiles(String name, File value) {
		// A repeated name replaces the earlier File in the map.
		files.put(name, value);
	}
	/**
	 * 返回商品唯一编号
	 */
	public String getKey() {
		return key;
	}

	/**
	 * 修改商品唯一编号
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * 返回赠品ID
	 */
	public String getTieID() {
		return tieID;
	}

	/**
	 * 修改赠品ID
	 */
	public void setTieID(String tieID) {
		this.tieID = tieID;
	}

}
