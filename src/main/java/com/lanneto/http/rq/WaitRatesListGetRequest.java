/*
 * Describes a call to API.Trades.WaitRatesListGet, typed to WaitRatesListGetResponse, with
 * page_no, page_size and TradeID as optional string parameters. getValue copies the non-null ones
 * into a new map. getFile returns the same map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class WaitRatesListGetRequest implements RequestInterface<WaitRatesListGetResponse>{

	private static final String METHOD = "API.Trades.WaitRatesListGet";

	private String page_no;

	private String page_size;

	private String TradeID;

	private HashMap<String, File> files = new HashMap<String, File>();

	public WaitRatesListGetRequest() {

	}

	/**
	 * Paging comes first and TradeID last. Nothing checks their content, so swapped arguments are
	 * sent under each other's keys.
	 */
	public WaitRatesListGetRequest(String page_no, String page_size,
			String TradeID) {

		this.page_no = page_no;

		this.page_size = page_size;

		this.TradeID = TradeID;

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getPage_no() {
		return this.page_no;
	}

	public String getPage_size() {
		return this.page_size;
	}

	public String getTradeID() {
		return this.TradeID;
	}

	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		// Null fields are skipped, so leaving TradeID unset omits the key rather than sending an
		// empty value.
		if (page_no != null)
			value.put("page_no", page_no.toString());
		if (page_size != null)
			value.put("page_size", page_size.toString());
		if (TradeID != null)
			value.put("TradeID", TradeID.toString());
		return value;
	}

	public String method() {
		return METHOD;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(String page_size) {
		this.page_size = page_size;
	}

	public void setTradeID(String TradeID) {
		this.TradeID = TradeID;
	}

	
}
