/*
 * Builds the parameters for the API.Trades.BuyCarTieQuantityChange call: a key, a tieID and a
 * newQuantity, all kept as Strings. getValue copies each non-null value into a new map under the
 * keys key, tieID and newQuantity. getFile returns the file map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarTieQuantityChangeRequest implements RequestInterface<BuyCarTieQuantityChangeResponse> {
	private static final String METHOD = "API.Trades.BuyCarTieQuantityChange";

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
	* 新数量
	*/
	private String newQuantity;

	/**
	 * 构造无参数方法
	 */
	public BuyCarTieQuantityChangeRequest() {
		super();
	}

	/**
	 * 构造初始化参数方法
	 */
	public BuyCarTieQuantityChangeRequest(String key, String tieID, String newQuantity) {
		// newQuantity is a String and is never parsed here, so a value such as "-1" or "abc" goes
		// into the map as written.
		this.key = key;
		this.tieID = tieID;
		this.newQuantity = newQuantity;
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
		// With tieID left null, the map holds only key and newQuantity, so a missing field is
		// omitted rather than mapped to null.
		if(key != null){
			map.put("key", key.toString());
		}
		if(tieID != null){
			map.put("tieID", tieID.toString());
		}
		if(newQuantity != null){
			map.put("newQuantity", newQuantity.toString());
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

	/**
	 * 返回新数量
	 */
	public String getNewQuantity() {
		return newQuantity;
	}

	/**
	 * 修改新数量
	 */
	public void setNewQuantity(String newQuantity) {
		this.newQuantity = newQuantity;
	}

}
