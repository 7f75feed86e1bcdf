/*
 * Builds the parameters for API.Trades.BuyCarItemRemove from a single cart item key. getValue puts
 * it under the capitalised key Key, unlike the lower-case key used by the quantity-change request,
 * and returns an empty map when it is null.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarItemRemoveRequest implements RequestInterface<BuyCarItemRemoveResponse> {

	private static final String METHOD = "API.Trades.BuyCarItemRemove";
	private String Key;

	/**
	 * Keyed by name; adding a second file under the same name replaces the first.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();

	public void AddFiles(String fileName, File f) {
		files.put(fileName, f);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		if (Key != null) {
			hashMap.put("Key", Key.toString());
		}
		return hashMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public BuyCarItemRemoveRequest() {
		super();
	}

	public BuyCarItemRemoveRequest(String key) {
		super();
		Key = key;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

}
