/*
 * Serializable record of an int ID and two strings, TagName and TagContent, as carried by
 * WebcontentGetResponse. Until set, ID reads 0 and the strings read null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Webcontent implements Serializable{
	private int ID;
	private String TagContent;
	private String TagName;
	public int getID() {
		return this.ID;
	}
	public String getTagContent() {
		return this.TagContent;
	}
	public String getTagName() {
		return this.TagName;
	}
	public void setID(int id) {
		this.ID = id;
	}
	public void setTagContent(String tagContent) {
		this.TagContent = tagContent;
	}
	public void setTagName(String tagName) {
		this.TagName = tagName;
	}
}
