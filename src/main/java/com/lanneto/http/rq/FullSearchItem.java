/*
 * Serializable holder for one search hit, used inside FullSearchResult's item lists. It has plain
 * getters and setters only.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class FullSearchItem implements Serializable {
	private String ItemContent;
	private int ItemID;
	private String ItemTitle;
	/**
	 * Type is a bare int with no set of allowed values defined here; an item whose Type was never
	 * set reads 0.
	 */
	private int Type;
	public String getItemContent() {
		return this.ItemContent;
	}
	public int getItemID() {
		return this.ItemID;
	}
	public String getItemTitle() {
		return this.ItemTitle;
	}
	public int getType() {
		return this.Type;
	}
	public void setItemContent(String ItemContent) {
		this.ItemContent = ItemContent;
	}
	public void setItemID(int ItemID) {
		this.ItemID = ItemID;
	}
	public void setItemTitle(String ItemTitle) {
		this.ItemTitle = ItemTitle;
	}
	public void setType(int Type) {
		this.Type = Type;
	}
}
