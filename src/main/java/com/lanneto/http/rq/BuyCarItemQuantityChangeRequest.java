/*
 * Builds the parameters for the API.Trades.BuyCarItemQuantityChange call from a cart item key and
 * a new quantity, both strings. getValue sends each only when it is non-null, under the keys key
 * and newQuantity, and getFile returns the files queued through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BuyCarItemQuantityChangeRequest implements RequestInterface<BuyCarItemQuantityChangeResponse>{

	private static final String METHOD = "API.Trades.BuyCarItemQuantityChange";
	private String key;
	private String newQuantity;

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
		// The quantity is passed through as text with no numeric check here, so "0" or "-1"
		// reaches the map unchanged.
		HashMap<String, Object> hashMap = new HashMap<String, Object>();
		if (key != null) {
			hashMap.put("key", key.toString());
		}
		if (newQuantity != null) {
			hashMap.put("newQuantity", newQuantity.toString());
		}
		return hashMap;
	}
	
	@Override
	public String method() {
		return METHOD;
	}

	public BuyCarItemQuantityChangeRequest() {
		super();
	}

	public BuyCarItemQuantityChangeRequest(String key, String newQuantity) {
		super();
		this.key = key;
		this.newQuantity = newQuantity;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getNewQuantity() {
		return newQuantity;
	}

	public void setNewQuantity(String newQuantity) {
		this.newQuantity = newQuantity;
	}
	
}
