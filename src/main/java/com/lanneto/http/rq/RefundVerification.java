/*
 * Serializable holder of an apply count, a list of selection strings and a TieID, each with a
 * plain getter and setter and no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class RefundVerification implements Serializable {

	/**
	 * Primitive int, so it reads 0 until set.
	 */
	private int ApplyNum;
	private List<String> Selects;
	private int TieID;

	public int getApplyNum() {
		return ApplyNum;
	}

	public List<String> getSelects() {
		return Selects;
	}

	public int getTieID() {
		return TieID;
	}

	public void setApplyNum(int ApplyNum) {
		this.ApplyNum = ApplyNum;
	}

	public void setSelects(List<String> Selects) {
		this.Selects = Selects;
	}

	public void setTieID(int TieID) {
		this.TieID = TieID;
	}

}
