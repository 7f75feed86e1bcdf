/*
 * Serializable shipment record entry: its own int ID, the courier's int ID, a tracking number,
 * content text and two timestamps held as strings.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class ExpressDetails implements Serializable {

	/**
	 * 入库时间类型：String必有：是说明：
	 */
	private String Created;
	/**
	 * 物流单据内容类型：String必有：是说明：
	 */
	private String ExpressContent;
	/**
	 * 物流商ID类型：Int必有：是说明：
	 */
	private int ExpressID;
	/**
	 * 物流编码类型：String必有：是说明：
	 */
	private String ExpressNo;
	/**
	 * 物流日期类型：String必有：是说明：
	 */
	private String ExpressTime;
	/**
	 * 物流单据ID类型：Int必有：是说明：
	 */
	private int ID;

	public String getCreated() {
		return Created;
	}

	public String getExpressContent() {
		return ExpressContent;
	}

	/**
	 * This is an int, unlike the String ExpressID in Express, so matching the two requires a
	 * conversion.
	 */
	public int getExpressID() {
		return ExpressID;
	}

	public String getExpressNo() {
		return ExpressNo;
	}

	/**
	 * Times stay as strings and are not parsed, so sorting by them sorts text.
	 */
	public String getExpressTime() {
		return ExpressTime;
	}

	public int getID() {
		return ID;
	}

	public void setCreated(String created) {
		Created = created;
	}

	public void setExpressContent(String expressContent) {
		ExpressContent = expressContent;
	}

	public void setExpressID(int expressID) {
		ExpressID = expressID;
	}

	public void setExpressNo(String expressNo) {
		ExpressNo = expressNo;
	}

	public void setExpressTime(String expressTime) {
		ExpressTime = expressTime;
	}

	public void setID(int iD) {
		ID = iD;
	}

}
