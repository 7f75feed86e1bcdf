/*
 * Carries the five string parameters of the "API.BBS.ForumTopicalUpdate" call, set either through
 * the five-argument constructor or one setter at a time. getValue turns them into a key/value map,
 * method returns the call name, and getFile returns the files collected by AddFiles. The generic
 * parameter pairs the request with ForumTopicalUpdateResponse.
 */
package com.lanneto.http.rq;

import com.lanneto.http.base.RequestInterface;

import java.io.File;
import java.util.HashMap;

public class ForumTopicalUpdateRequest implements RequestInterface<ForumTopicalUpdateResponse> {

	private static final String METHOD = "API.BBS.ForumTopicalUpdate";

	private String TopicalID;
	private String ForumID;
	private String Topical;
	private String Context;
	private String TravelNoteParaments;

	/**
	 * getFile hands back this same map rather than a copy. A repeated key in AddFiles overwrites
	 * the earlier file.
	 */
	private HashMap<String, File> files = new HashMap<String, File>();
	public ForumTopicalUpdateRequest()
	{
	}
	/**
	 * All five arguments are Strings taken in this fixed order, so passing two of them in swapped
	 * positions still compiles.
	 */
	public ForumTopicalUpdateRequest(String TopicalID,String ForumID,String Topical,String Context,String TravelNoteParaments)
	{
		this.TopicalID=TopicalID;
		this.ForumID=ForumID;
		this.Topical=Topical;
		this.Context=Context;
		this.TravelNoteParaments=TravelNoteParaments;
	}
	public void AddFiles(String key, File file) {
		files.put(key, file);
	}

	public String getContext() {
		return this.Context;
	}

	@Override
	public HashMap<String, File> getFile() {
		return files;
	}

	public String getForumID() {
		return this.ForumID;
	}

	public String getTopical() {
		return this.Topical;
	}

	public String getTopicalID() {
		return this.TopicalID;
	}

	public String getTravelNoteParaments() {
		return this.TravelNoteParaments;
	}

	@Override
	public HashMap<String, Object> getValue() {
		// Each non-null field is put in under a key spelled exactly like the field. For example,
		// with only TopicalID "5" and Context "hi" set, the map holds just those two entries, and
		// ForumID, Topical and TravelNoteParaments are absent rather than null.
		HashMap<String, Object> data = new HashMap<String, Object>();
		if (this.TopicalID != null) {
			data.put("TopicalID", this.TopicalID.toString());
		}
		if (this.ForumID != null) {
			data.put("ForumID", this.ForumID.toString());
		}
		if (this.Topical != null) {
			data.put("Topical", this.Topical.toString());
		}
		if (this.Context != null) {
			data.put("Context", this.Context.toString());
		}
		if (this.TravelNoteParaments != null) {
			data.put("TravelNoteParaments", this.TravelNoteParaments.toString());
		}
		return data;
	}

	@Override
	public String method() {
		return METHOD;
	}
	public void setContext(String Context) {
		this.Context = Context;
	}

	public void setForumID(String ForumID) {
		this.ForumID = ForumID;
	}

	public void setTopical(String Topical) {
		this.Topical = Topical;
	}

	public void setTopicalID(String TopicalID) {
		this.TopicalID = TopicalID;
	}

	public void setTravelNoteParaments(String TravelNoteParaments) {
		this.TravelNoteParaments = TravelNoteParaments;
	}
}
