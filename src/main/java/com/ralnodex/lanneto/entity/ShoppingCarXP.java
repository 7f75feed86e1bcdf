/*
 * Pairs a cart item's integer ID with its integer quantity; the no-argument constructor leaves
 * both at 0, and toString prints them as tie_ID and tie_Num.
 */
package com.ralnodex.lanneto.entity;

/**
 * 购物车的ID和Num  传递的
 */
public class ShoppingCarXP {

	private int tie_ID;
	private int tie_Num;

	public ShoppingCarXP () {
	}
	
	public ShoppingCarXP(int tie_ID, int tie_Num) {
		this.tie_ID = tie_ID;
		this.tie_Num = tie_Num;
	}

	public int getTie_ID() {
		return tie_ID;
	}

	public int getTie_Num() {
		return tie_Num;
	}

	public void setTie_ID(int tie_ID) {
		this.tie_ID = tie_ID;
	}

	public void setTie_Num(int tie_Num) {
		this.tie_Num = tie_Num;
	}

	@Override
	public String toString() {
		return "ShoppingCarXP [tie_ID=" + tie_ID + ", tie_Num=" + tie_Num
				+ "]";
	}
	
	

}
