/*
 * Describes a call to API.Platform.WebcontentGet, typed to WebcontentGetResponse, with ItemID as
 * its only parameter. getValue returns a new map holding ItemID when it is non-null, and an empty
 * map otherwise. getFile returns the same map that AddFiles fills.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class WebcontentGetRequest implements RequestInterface<WebcontentGetResponse> {

	private static final String METHOD = "API.Platform.WebcontentGet";

	private String ItemID;

	private HashMap<String, File> files = new HashMap<String, File>();

	public WebcontentGetRequest() {

	}

	public WebcontentGetRequest(String ItemID) {

		this.ItemID = ItemID;

	}

	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public HashMap<String, File> getFile() {
		return files;
	}

	public String getItemID() {
		return this.ItemID;
	}

	public HashMap<String, Object> getValue() {
		HashMap<String, Object> value = new HashMap<String, Object>();
		if (ItemID != null)
			value.put("ItemID", ItemID.toString());
		return value;
	}

	public String method() {
		return METHOD;
	}

	public void setItemID(String ItemID) {
		this.ItemID = ItemID;
	}

	
}
