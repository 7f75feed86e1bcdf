package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable record of one strategy post: the poster's user ID, nickname and avatar, the
 * content, picture list, type, time and the ID of the entity it targets. Several values that
 * PlansAddRequest holds as strings, such as type, target ID and FullValue, are ints here.
 */
public class Plan implements Serializable {

	/*
	 * 用戶昵称
	 */
	private String CustomNick;
	/**
	 * Has no note of its own and matches the DetailsValue parameter of PlansAddRequest.
	 */
	private String DetailsValue;
	/*
	 * 用戶头像
	 */
	private String Face;
	private int FullValue;
	/*
	 * 攻略编号
	 */
	private int ID;
	/*
	 * 攻略内容
	 */
	private String PlanContext;
	private String PlanIP;
	/*
	 * 攻略配图
	 */
	private List<String> PlanPics;
	/*
	 * 攻略说说发布时间
	 */
	private String PlanTime;
	/*
	 * 攻略类型
	 */
	private int PlanType;
	/**
	 * No PlansAddRequest parameter carries this value.
	 */
	private int PlanWith;
	/*
	 * 收藏夹实体ID
	 */
	private int TargetID;
	/*
	 * 用戶编号
	 */
	private int UserID;

	public String getCustomNick() {
		return CustomNick;
	}

	public String getDetailsValue() {
		return DetailsValue;
	}

	public String getFace() {
		return Face;
	}

	public int getFullValue() {
		return FullValue;
	}

	public int getID() {
		return ID;
	}

	public String getPlanContext() {
		return PlanContext;
	}

	public String getPlanIP() {
		return PlanIP;
	}

	/**
	 * Returns the list itself, so changes made by a caller show in this record.
	 */
	public List<String> getPlanPics() {
		return PlanPics;
	}

	public String getPlanTime() {
		return PlanTime;
	}

	public int getPlanType() {
		return PlanType;
	}

	public int getPlanWith() {
		return PlanWith;
	}

	public int getTargetID() {
		return TargetID;
	}

	public int getUserID() {
		return UserID;
	}

	public void setCustomNick(String customNick) {
		CustomNick = customNick;
	}

	public void setDetailsValue(String detailsValue) {
		DetailsValue = detailsValue;
	}

	public void setFace(String face) {
		Face = face;
	}

	public void setFullValue(int fullValue) {
		FullValue = fullValue;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public void setPlanContext(String planContext) {
		PlanContext = planContext;
	}

	public void setPlanIP(String planIP) {
		PlanIP = planIP;
	}

	public void setPlanPics(List<String> planPics) {
		PlanPics = planPics;
	}

	public void setPlanTime(String planTime) {
		PlanTime = planTime;
	}

	public void setPlanType(int planType) {
		PlanType = planType;
	}

	public void setPlanWith(int planWith) {
		PlanWith = planWith;
	}

	public void setTargetID(int targetID) {
		TargetID = targetID;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}
}
