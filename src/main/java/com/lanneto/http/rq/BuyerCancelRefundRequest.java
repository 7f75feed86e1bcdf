/*
 * Builds parameters for the API.Refunds.BuyerCancelRefund call from a RefundID and a strCause,
 * both Strings. getValue copies each non-null value into a fresh map under those exact names, and
 * getFile returns the map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyerCancelRefundRequest implements RequestInterface<BuyerCancelRefundResponse> {
	private static final String METHOD = "API.Refunds.BuyerCancelRefund";

	private HashMap<String, File> files = new HashMap<String, File>();// 文件集

	/**
	* 退款单号
	*/
	private String RefundID;

	/**
	* 撤消原由
	*/
	private String strCause;

	/**
	 * 构造无参数方法
	 */
	public BuyerCancelRefundRequest() {
		super();
	}

	/**
	 * 构造初始化参数方法
	 */
	public BuyerCancelRefundRequest(String RefundID,String strCause) {
		// Both values are stored as given, including null, which later keeps that key out of
		// getValue.
		this.RefundID = RefundID;
		this.strCause = strCause;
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
		if(RefundID != null){
			map.put("RefundID", RefundID.toString());
		}
		// strCause is checked separately, so a request may carry RefundID alone, giving a
		// one-entry map.
		if(strCause != null){
			map.put("strCause", strCause.toString());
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

	/**
	 * 返回撤消原由
	 */
	public String getStrCause() {
		return strCause;
	}

	/**
	 * 修改撤消原由
	 */
	public void setStrCause(String strCause) {
		this.strCause = strCause;
	}

}
