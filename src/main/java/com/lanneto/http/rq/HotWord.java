/*
 * Serializable holder for one search-word entry with its count and type, using plain getters and
 * setters only.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class HotWord implements Serializable {
	private int ID;
	/**
	 * SearchTotals is an int that defaults to 0 when unset, while SearchType is kept as a free
	 * string.
	 */
	private int SearchTotals;
	private String SearchType;
	private String SearchWord;
	public int getID() {
		return this.ID;
	}
	public int getSearchTotals() {
		return this.SearchTotals;
	}
	public String getSearchType() {
		return this.SearchType;
	}
	public String getSearchWord() {
		return this.SearchWord;
	}
	public void setID(int ID) {
		this.ID = ID;
	}
	public void setSearchTotals(int SearchTotals) {
		this.SearchTotals = SearchTotals;
	}
	public void setSearchType(String SearchType) {
		this.SearchType = SearchType;
	}
	public void setSearchWord(String SearchWord) {
		this.SearchWord = SearchWord;
	}
}
