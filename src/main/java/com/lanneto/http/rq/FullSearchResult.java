/*
 * Serializable holder for one group of search results, sitting in FullSearchResponse's list. It
 * holds two FullSearchItem lists, a list of strings, a count, and type details for the group, all
 * with plain getters and setters.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class FullSearchResult implements Serializable {
	/**
	 * The three lists are assigned separately, and nothing here ties their contents or sizes to
	 * one another or to Total.
	 */
	private List<FullSearchItem> FullSearchItems;
	private List<FullSearchItem> FullSearchItems_All;
	private List<String> FullSearchItems_Json;
	private int Total;
	/**
	 * Type is a bare int, and its int fields default to 0 when unset.
	 */
	private int Type;
	private String TypeIconUrl;
	private String TypeName;
	public List<FullSearchItem> getFullSearchItems() {
		return this.FullSearchItems;
	}
	public List<FullSearchItem> getFullSearchItems_All() {
		return this.FullSearchItems_All;
	}
	public List<String> getFullSearchItems_Json() {
		return this.FullSearchItems_Json;
	}
	public int getTotal() {
		return this.Total;
	}
	public int getType() {
		return this.Type;
	}
	public String getTypeIconUrl() {
		return this.TypeIconUrl;
	}
	public String getTypeName() {
		return this.TypeName;
	}
	public void setFullSearchItems(List<FullSearchItem> FullSearchItems) {
		this.FullSearchItems = FullSearchItems;
	}
	public void setFullSearchItems_All(List<FullSearchItem> FullSearchItems_All) {
		this.FullSearchItems_All = FullSearchItems_All;
	}
	public void setFullSearchItems_Json(List<String> FullSearchItems_Json) {
		this.FullSearchItems_Json = FullSearchItems_Json;
	}
	public void setTotal(int Total) {
		this.Total = Total;
	}
	public void setType(int Type) {
		this.Type = Type;
	}
	public void setTypeIconUrl(String TypeIconUrl) {
		this.TypeIconUrl = TypeIconUrl;
	}
	public void setTypeName(String TypeName) {
		this.TypeName = TypeName;
	}
}
