/*
 * Serializable value object with two int totals, ResultTotals and SearchTotals, and two strings,
 * TipType and TipWord. The accessors only get and set; unset ints read 0 and unset strings read
 * null.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class AssociationTip implements Serializable {

	private int ResultTotals;

	private int SearchTotals;

	private String TipType;

	private String TipWord;

	public int getResultTotals() {
		return ResultTotals;
	}

	public int getSearchTotals() {
		return SearchTotals;
	}

	public String getTipType() {
		return TipType;
	}

	public String getTipWord() {
		return TipWord;
	}

	public void setResultTotals(int ResultTotals) {
		this.ResultTotals = ResultTotals;
	}

	public void setSearchTotals(int SearchTotals) {
		this.SearchTotals = SearchTotals;
	}

	public void setTipType(String TipType) {
		this.TipType = TipType;
	}

	public void setTipWord(String TipWord) {
		this.TipWord = TipWord;
	}

}
