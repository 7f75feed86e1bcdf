/*
 * Serializable bean for one key-value entry: besides its int ID it holds three strings, the key,
 * its value and a description, with plain accessors and no checks.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ClientKeyValue implements Serializable {

	/**
	 * 主键ID
	 */
	private int ID;

	/**
	 * kvkey
	 */
	private String kvkey;

	/**
	 * kvValue
	 */
	private String kvValue;

	/**
	 * kvdesc
	 */
	private String kvdesc;

	public int getID() {
		return ID;
	}

	/**
	 * The parameter is named iD, so the unqualified assignment targets the field.
	 */
	public void setID(int iD) {
		ID = iD;
	}

	public String getKvkey() {
		return kvkey;
	}

	public void setKvkey(String kvkey) {
		this.kvkey = kvkey;
	}

	public String getKvValue() {
		return kvValue;
	}

	public void setKvValue(String kvValue) {
		this.kvValue = kvValue;
	}

	public String getKvdesc() {
		return kvdesc;
	}

	public void setKvdesc(String kvdesc) {
		this.kvdesc = kvdesc;
	}

}
