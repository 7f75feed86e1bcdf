/*
 * Describes a tag-list call with no parameters. getValue always returns a new empty map, method
 * returns the fixed name, and files added by AddFiles are kept in the map that getFile returns.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class TeamUpTagsListGetRequest implements RequestInterface<TeamUpTagsListGetResponse> {
	private final static String METHOD = "API.TeamUp.TeamUpTagsListGet";
	private HashMap<String,File> files = new HashMap<String,File>();
	public void AddFiles(String key,File file){
		this.files.put(key, file);
	}
	@Override
	public HashMap<String,File> getFile(){
		return this.files;
	}
	@Override
	public HashMap<String, Object> getValue() {
		return new HashMap<String, Object>();
	}
	@Override
	public String method() {
		return METHOD;
	}
}
