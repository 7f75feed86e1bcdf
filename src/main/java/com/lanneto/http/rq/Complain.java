/*
 * Serializable bean for one complaint record. Its IDs, type and status are ints, while times, the
 * quoted content, the contact address and the descriptions are strings kept as given, with no
 * parsing or validation. Unlike ComplainSubmitRequest, which sends every value as a string, this
 * class types ContentItemID and ContentComplainType as int. It also carries the acceptance fields
 * and AppID, which the submit request does not set.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class Complain implements Serializable {
    /**
     * 主键ID
     */
	private int ID;

    /**
     * 来源数据ID
     */
	private int ContentItemID;

    /**
     * 受理人ID
     */
	private int ComplainAcceptOpt;

    /**
     * 引用内容
     */
	private String ContentQoute;

    /**
     * 投诉类型
     */
	private int ContentComplainType;

    /**
     * 投诉状态
     */
	private int ComplainAcceptStatus;

    /**
     * http调用IP
     */
	private String ComplainIP;

    /**
     * 联系方式（邮箱）
     */
	private String ComplainEmail;

    /**
     * 投诉描述
     */
	private String ComplainDescribe;

    /**
     * 投诉者ID
     */
	private int ComplainUserID;

    /**
     * 受理时间
     */
	private String ComplainAcceptTime;

    /**
     * 受理描述
     */
	private String ComplainAcceptDesc;

    /**
     * 应用ID
     */
	private int AppID;

    /**
     * 投诉时间
     */
	private String ComplainTime;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * ContentItemID is an int here but a String in ComplainSubmitRequest, so code copying between
     * the two has to convert; unset, it reads as 0.
     */
    public int getContentItemID() {
		return ContentItemID;
	}

	public void setContentItemID(int ContentItemID) {
		this.ContentItemID = ContentItemID;
	}

    public int getComplainAcceptOpt() {
		return ComplainAcceptOpt;
	}

	public void setComplainAcceptOpt(int ComplainAcceptOpt) {
		this.ComplainAcceptOpt = ComplainAcceptOpt;
	}

    public String getContentQoute() {
		return ContentQoute;
	}

	public void setContentQoute(String ContentQoute) {
		this.ContentQoute = ContentQoute;
	}

    public int getContentComplainType() {
		return ContentComplainType;
	}

	public void setContentComplainType(int ContentComplainType) {
		this.ContentComplainType = ContentComplainType;
	}

    /**
     * ComplainAcceptStatus and ComplainAcceptOpt default to 0 when unset, so 0 cannot be told
     * apart from a missing value.
     */
    public int getComplainAcceptStatus() {
		return ComplainAcceptStatus;
	}

	public void setComplainAcceptStatus(int ComplainAcceptStatus) {
		this.ComplainAcceptStatus = ComplainAcceptStatus;
	}

    public String getComplainIP() {
		return ComplainIP;
	}

	public void setComplainIP(String ComplainIP) {
		this.ComplainIP = ComplainIP;
	}

    public String getComplainEmail() {
		return ComplainEmail;
	}

	public void setComplainEmail(String ComplainEmail) {
		this.ComplainEmail = ComplainEmail;
	}

    public String getComplainDescribe() {
		return ComplainDescribe;
	}

	public void setComplainDescribe(String ComplainDescribe) {
		this.ComplainDescribe = ComplainDescribe;
	}

    /**
     * ComplainUserID is also absent from the submit request's parameters.
     */
    public int getComplainUserID() {
		return ComplainUserID;
	}

	public void setComplainUserID(int ComplainUserID) {
		this.ComplainUserID = ComplainUserID;
	}

    /**
     * Times are kept as raw strings, so ordering or comparing them needs parsing first.
     */
    public String getComplainAcceptTime() {
		return ComplainAcceptTime;
	}

	public void setComplainAcceptTime(String ComplainAcceptTime) {
		this.ComplainAcceptTime = ComplainAcceptTime;
	}

    public String getComplainAcceptDesc() {
		return ComplainAcceptDesc;
	}

	public void setComplainAcceptDesc(String ComplainAcceptDesc) {
		this.ComplainAcceptDesc = ComplainAcceptDesc;
	}

    /**
     * AppID has no counterpart among ComplainSubmitRequest's parameters.
     */
    public int getAppID() {
		return AppID;
	}

	public void setAppID(int AppID) {
		this.AppID = AppID;
	}

    public String getComplainTime() {
		return ComplainTime;
	}

	public void setComplainTime(String ComplainTime) {
		this.ComplainTime = ComplainTime;
	}

}
