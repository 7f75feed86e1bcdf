/*
 * Serializable holder for one link entry, with an int id and two strings. It is the element type
 * of FriendlyLinksGetResponse's list.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class FriendlyLink implements Serializable {
	private int ID;
	private String LinkName;
	private String LinkUrl;
	public int getID() {
		return this.ID;
	}
	public String getLinkName() {
		return this.LinkName;
	}
	public String getLinkUrl() {
		return this.LinkUrl;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setLinkName(String LinkName) {
		this.LinkName = LinkName;
	}
	public void setLinkUrl(String LinkUrl) {
		this.LinkUrl = LinkUrl;
	}
}
