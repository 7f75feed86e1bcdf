/*
 * Serializable courier description: a string code, a check value, a name, an int ID, two free-form
 * parameter strings and an int tracking code, all stored as set.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Express implements Serializable {

	/**
	 * 快递公司编码类型：String必有：是说明：快递100编号
	 */
	private String ExpressID;
	/**
	 * 快递100验证参数类型：String必有：是说明：回传验证
	 */
	private String ExpressIDCheckEx;
	/**
	 * 快递名称类型：String必有：是说明：
	 */
	private String ExpressName;
	/**
	 * 物流ID类型：Int必有：是说明：
	 */
	private int ID;
	/**
	 * 第三方物流参数类型：String必有：是说明：
	 */
	private String ResultGetEx;
	/**
	 * 百度物流编码类型：Int必有：是说明：
	 */
	private int TrackBaidu;
	/**
	 * 第三方物流参数类型：String必有：是说明：
	 */
	private String TrackParaments;

	/**
	 * ExpressID here is a String, while ExpressDetails stores a field of the same name as an int,
	 * so converting between the two needs parsing.
	 */
	public String getExpressID() {
		return ExpressID;
	}

	public String getExpressIDCheckEx() {
		return ExpressIDCheckEx;
	}

	public String getExpressName() {
		return ExpressName;
	}

	public int getID() {
		return ID;
	}

	public String getResultGetEx() {
		return ResultGetEx;
	}

	/**
	 * This is a primitive int, so an unset code reads 0 rather than null.
	 */
	public int getTrackBaidu() {
		return TrackBaidu;
	}

	public String getTrackParaments() {
		return TrackParaments;
	}

	public void setExpressID(String expressID) {
		ExpressID = expressID;
	}

	public void setExpressIDCheckEx(String expressIDCheckEx) {
		ExpressIDCheckEx = expressIDCheckEx;
	}

	public void setExpressName(String expressName) {
		ExpressName = expressName;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setResultGetEx(String resultGetEx) {
		ResultGetEx = resultGetEx;
	}

	public void setTrackBaidu(int trackBaidu) {
		TrackBaidu = trackBaidu;
	}

	public void setTrackParaments(String trackParaments) {
		TrackParaments = trackParaments;
	}
}
