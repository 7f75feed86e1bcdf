/*
 * Holds one optional flag for the "API.BBS.ForumsListGet" call. getValue places it in a map when
 * it is set, method names the call, and getFile returns the files added through AddFiles.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumsListGetRequest implements RequestInterface<ForumsListGetResponse> {

	private static final String METHOD = "API.BBS.ForumsListGet";

	private String IsTravelNotesForum;

	private HashMap<String, File> files = new HashMap<String, File>();
	public ForumsListGetRequest()
	{
	}
	public ForumsListGetRequest(String IsTravelNotesForum)
	{
		this.IsTravelNotesForum=IsTravelNotesForum;
	}
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}
	public String getIsTravelNotesForum() {
		return this.IsTravelNotesForum;
	}

	@Override
	public HashMap<String, Object> getValue() {
		HashMap<String, Object> data = new HashMap<String, Object>();
		// The flag is sent as whatever string was given, with no check on its content. If it is
		// left null, the map is empty.
		if (this.IsTravelNotesForum != null) {
			data.put("IsTravelNotesForum", this.IsTravelNotesForum.toString());
		}
		return data;
	}

	@Override
	public String method() {
		return METHOD;
	}
	public void setIsTravelNotesForum(String IsTravelNotesForum) {
		this.IsTravelNotesForum = IsTravelNotesForum;
	}
}
