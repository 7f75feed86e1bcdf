/*
 * Serializable holder for one tie entry of a cart line: numeric TieID and TieNum, the nested Tie
 * object, and a boxed TiePrice that stays null until set. Accessors store and return values
 * unchanged.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class BuyCarTie implements Serializable {
	private int TieID;
	private Tie Tie;
	private Double TiePrice;
	private int TieNum;

	public Tie getTie() {
		return Tie;
	}

	public int getTieID() {
		return TieID;
	}

	public int getTieNum() {
		return TieNum;
	}

	public Double getTiePrice() {
		return TiePrice;
	}

	public void setTie(Tie tie) {
		Tie = tie;
	}

	public void setTieID(int tieID) {
		TieID = tieID;
	}

	public void setTieNum(int tieNum) {
		TieNum = tieNum;
	}

	public void setTiePrice(Double tiePrice) {
		TiePrice = tiePrice;
	}
}
