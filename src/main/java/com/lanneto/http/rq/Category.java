/*
 * Serializable bean for one category entry, the element type of CategorysListGetResponse; its int
 * fields read 0 until set, and it does no validation.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Category implements Serializable {

	/**
	 * 主键ID
	 */
	private int ID;

	/**
	 * 分类名
	 */
	private String categoryName;

	/**
	 * 上级分类ID
	 */
	private int TOPID;

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public int getTOPID() {
		return TOPID;
	}

	public void setTOPID(int TOPID) {
		this.TOPID = TOPID;
	}

}
