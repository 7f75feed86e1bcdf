/*
 * Serializable holder of twelve fields with plain getters and setters: four ints (ID,
 * MovementClient, MovementStatus, MovementType) and eight strings. No method checks or converts a
 * value, so the record holds exactly what was set.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

public class discount implements Serializable{
	/**
	 * CIDs and PIDs are single strings, and nothing here splits or checks what they contain.
	 */
	private String CIDs;
	/**
	 * Times are stored as raw strings, not dates. No parsing, time zone handling or
	 * start-before-end check is applied here.
	 */
	private String CreateTime;
	private int ID;
	private int MovementClient;
	private String MovementEndTime;
	private String MovementName;
	private String MovementRemark;
	private String MovementStartTime;
	/**
	 * The int codes default to 0 when never set, which can't be told apart from an explicit 0.
	 * This class gives no meaning to their values.
	 */
	private int MovementStatus;
	private int MovementType;
	private String PIDs;
	private String PriceRules;
	public String getCIDs() {
		return this.CIDs;
	}
	public String getCreateTime() {
		return this.CreateTime;
	}
	public int getID() {
		return this.ID;
	}
	public int getMovementClient() {
		return this.MovementClient;
	}
	public String getMovementEndTime() {
		return this.MovementEndTime;
	}
	public String getMovementName() {
		return this.MovementName;
	}
	public String getMovementRemark() {
		return this.MovementRemark;
	}
	public String getMovementStartTime() {
		return this.MovementStartTime;
	}
	public int getMovementStatus() {
		return this.MovementStatus;
	}
	public int getMovementType() {
		return this.MovementType;
	}
	public String getPIDs() {
		return this.PIDs;
	}
	public String getPriceRules() {
		return this.PriceRules;
	}
	public void setCIDs(String cIDs) {
		this.CIDs = cIDs;
	}
	public void setCreateTime(String createTime) {
		this.CreateTime = createTime;
	}
	public void setID(int id) {
		this.ID = id;
	}
	public void setMovementClient(int movementClient) {
		this.MovementClient = movementClient;
	}
	public void setMovementEndTime(String movementEndTime) {
		this.MovementEndTime = movementEndTime;
	}
	public void setMovementName(String movementName) {
		this.MovementName = movementName;
	}
	public void setMovementRemark(String movementRemark) {
		this.MovementRemark = movementRemark;
	}
	public void setMovementStartTime(String movementStartTime) {
		this.MovementStartTime = movementStartTime;
	}
	public void setMovementStatus(int movementStatus) {
		this.MovementStatus = movementStatus;
	}
	public void setMovementType(int movementType) {
		this.MovementType = movementType;
	}
	public void setPIDs(String pIDs) {
		this.PIDs = pIDs;
	}
	public void setPriceRules(String priceRules) {
		this.PriceRules = priceRules;
	}
}
