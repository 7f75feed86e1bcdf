/*
 * Request for the "API.Products.BrowseerAdd" call with one field, ProductIDs, which getValue sends
 * under the key "ProductIDs" when it is non-null. BrowseerAddResponse is the typed result.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class BrowseerAddRequest implements RequestInterface<BrowseerAddResponse> {

	/**
	 * A single String holds ProductIDs as given; this class does not split, join or check it, so
	 * any formatting of several IDs is up to the caller.
	 */
	private String ProductIDs;

	private HashMap<String, File> files;
	private final static String METHOD = "API.Products.BrowseerAdd";

	public BrowseerAddRequest() {
		super();
		files = new HashMap<String, File>();
	}

	public BrowseerAddRequest(String ProductIDs) {
		super();
		this.ProductIDs = ProductIDs;
		files = new HashMap<String, File>();
	}

	public void AddFiles(String path, File files) {
		this.files.put(path, files);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getProductIDs() {
		return ProductIDs;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> paramMap = new HashMap<String, Object>();
		if (ProductIDs != null) {
			paramMap.put("ProductIDs", ProductIDs.toString());
		}
		return paramMap;
	}

	@Override
	public String method() {
		return METHOD;
	}

	public void setProductIDs(String ProductIDs) {
		this.ProductIDs = ProductIDs;
	}

}
