/*
 * Serializable data holder for one application to a teamup, linking TeamupID and ApplyUserID and
 * optionally carrying a nested TeamUpUser. Setters store the list and the nested user by
 * reference, not as copies.
 */
package com.lanneto.http.rq;

import java.io.Serializable;
import java.util.List;

public class TeamupApply implements Serializable{
	private int ID;
	private int TeamupID;
	private int ApplyUserID;
	private String ApplyTime;
	private String CurrentAddr;
	/**
	 * ApplyStatus is a raw int with no values defined in this class; it reads 0 until set.
	 */
	private int ApplyStatus;
	/**
	 * ApplyPics is null until set, so null and an empty list are separate states to check for.
	 */
	private List<String> ApplyPics;
	private TeamUpUser teamupUser;
	public List<String> getApplyPics(){
		return ApplyPics;
	}
	public int getApplyStatus(){
		return ApplyStatus;
	}
	public String getApplyTime(){
		return ApplyTime;
	}
	public int getApplyUserID(){
		return ApplyUserID;
	}
	public String getCurrentAddr(){
		return CurrentAddr;
	}
	public int getID(){
		return ID;
	}
	public int getTeamupID(){
		return TeamupID;
	}
	public TeamUpUser getTeamupUser() {
		return teamupUser;
	}
	public void setApplyPics(List<String> applyPics) {
		this.ApplyPics = applyPics;
	}
	public void setApplyStatus(int applyStatus) {
		this.ApplyStatus = applyStatus;
	}
	public void setApplyTime(String applyTime) {
		this.ApplyTime = applyTime;
	}
	public void setApplyUserID(int applyUserID) {
		this.ApplyUserID = applyUserID;
	}
	public void setCurrentAddr(String currentAddr) {
		this.CurrentAddr = currentAddr;
	}
	public void setID(int iD) {
		this.ID = iD;
	}
	public void setTeamupID(int teamupID) {
		this.TeamupID = teamupID;
	}
	public void setTeamupUser(TeamUpUser teamupUser) {
		this.teamupUser = teamupUser;
	}
}
