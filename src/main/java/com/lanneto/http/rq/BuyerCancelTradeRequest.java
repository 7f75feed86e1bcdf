/*
 * Builds parameters for the API.Trades.BuyerCancelTrade call from a TradeID and a CancelCause,
 * both Strings. getValue copies each non-null value into a fresh map under those names, and
 * getFile returns the map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyerCancelTradeRequest implements RequestInterface<BuyerCancelTradeResponse> {
	/**
	 * This method name sits under API.Trades, while the refund cancel request uses API.Refunds, so
	 * the two are separate calls.
	 */
	private static final String METHOD = "API.Trades.BuyerCancelTrade";

	private HashMap<String, File> files = new HashMap<String, File>();// 文件集

	/**
	* 交易单号
	*/
	private String TradeID;

	/**
	* 撤消原由
	*/
	private String CancelCause;

	/**
	 * 构造无参数方法
	 */
	public BuyerCancelTradeRequest() {
		super();
	}

	/**
	 * 构造初始化参数方法
	 */
	public BuyerCancelTradeRequest(String TradeID,String CancelCause) {
		this.TradeID = TradeID;
		this.CancelCause = CancelCause;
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
		// A null TradeID is simply left out of the map; nothing here rejects it.
		if(TradeID != null){
			map.put("TradeID", TradeID.toString());
		}
		if(CancelCause != null){
			map.put("CancelCause", CancelCause.toString());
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
	 * 返回交易单号
	 */
	public String getTradeID() {
		return TradeID;
	}

	/**
	 * 修改交易单号
	 */
	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}

	/**
	 * 返回撤消原由
	 */
	public String getCancelCause() {
		return CancelCause;
	}

	/**
	 * 修改撤消原由
	 */
	public void setCancelCause(String CancelCause) {
		this.CancelCause = CancelCause;
	}

}
