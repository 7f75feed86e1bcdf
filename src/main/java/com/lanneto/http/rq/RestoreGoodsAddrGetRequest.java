/*
 * Describes a request for the address to return goods to. It carries an address type and a tid
 * string, exposed with the API name and an attachment map through the request interface. The
 * response type is RestoreGoodsAddrGetResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

/**
 * 返回货品的地址
 */
public class RestoreGoodsAddrGetRequest implements
		RequestInterface<RestoreGoodsAddrGetResponse> {
	/** API名称 **/
	private static final String METHOD = "API.Refunds.RestoreGoodsAddrGet";

	/** 冗余字段 默认给 1 **/
	private String AddressType;

	/** 订单ID **/
	private String tid;

	public RestoreGoodsAddrGetRequest() {
		super();
	}

	public RestoreGoodsAddrGetRequest(String addressType, String tid) {
		super();
		AddressType = addressType;
		this.tid = tid;
	}

	@Override
	public HashMap<String, File> getFile() {
		// The files field is declared below but initialised before the constructor body runs, so
		// this returns a non-null live map.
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
		files.put(key, file);
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Keys appear only for non-null fields, so with tid set and AddressType null the map holds
		// only tid.
		HashMap<String, Object> map = new HashMap<String, Object>();
		if (AddressType != null) {
			map.put("AddressType", AddressType.toString());
		}
		if (tid != null) {
			map.put("tid", tid.toString());
		}
		return map;
	}

	public String getAddressType() {
		return AddressType;
	}

	public void setAddressType(String addressType) {
		AddressType = addressType;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

}
